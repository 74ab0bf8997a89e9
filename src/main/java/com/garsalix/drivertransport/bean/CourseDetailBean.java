/*
 * Holds one course-detail reply: a result flag, a numeric code and a message wrap a single
 * DataBean with the course's name, content, length and audio, video and file links. Callers read
 * the outer fields first and then getData(). Every setter simply stores its argument, so nothing
 * is validated or derived here.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class CourseDetailBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * Stays null until setData is called. getData returns this same reference, so edits to the
     * returned DataBean change this bean too.
     */
    private DataBean data;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested type is static and Serializable because serializing the outer bean also writes
     * this object. A nested type that was not serializable would make that fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String accessAudioUrl;
        private String accessVideoUrl;
        private String courseContent;
        /**
         * An int defaults to 0 when it is never set, so 0 cannot be told apart from an absent
         * length.
         */
        private int courseLength;
        private String courseName;
        private String fileName;
        private String fileUrl;

        public String getAccessAudioUrl() {
            return accessAudioUrl;
        }

        public void setAccessAudioUrl(String accessAudioUrl) {
            this.accessAudioUrl = accessAudioUrl;
        }

        public String getAccessVideoUrl() {
            return accessVideoUrl;
        }

        public void setAccessVideoUrl(String accessVideoUrl) {
            this.accessVideoUrl = accessVideoUrl;
        }

        public String getCourseContent() {
            return courseContent;
        }

        public void setCourseContent(String courseContent) {
            this.courseContent = courseContent;
        }

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
