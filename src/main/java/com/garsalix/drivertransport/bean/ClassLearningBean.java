/*
 * Holds a two-level list result: an envelope with int total, code, message, result flag and an
 * untyped data field, plus rows, a list of RowsBean groups. Each group carries its own courseList
 * of CourseListBean entries. Readers walk rows, then each group's courseList, and both levels need
 * null checks because unset lists stay null. Every method only gets or sets one field. Getters
 * return the stored list itself, so changes made to a returned list also change the bean.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 *
 * 课堂学习bean
 */

public class ClassLearningBean {

    private Object data;
    /**
     * An int here, unlike the Object total in the other envelope beans, so it reads 0 when unset.
     * Nothing ties it to rows.size().
     */
    private int total;
    private int code;
    private String msg;
    private boolean result;
    /**
     * Null until setRows runs; getRows hands back this same list instance rather than a copy.
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One group of courses: a name, an int vttSn and the list of CourseListBean entries under it.
     */
    public static class RowsBean {

        private String vttName;
        /**
         * An int in this group but an Object in CourseListBean, so comparing a course with its
         * group requires converting one side.
         */
        private int vttSn;
        /**
         * Null until setCourseList runs; getCourseList returns this same instance.
         */
        private List<CourseListBean> courseList;

        public String getVttName() {
            return vttName;
        }

        public void setVttName(String vttName) {
            this.vttName = vttName;
        }

        public int getVttSn() {
            return vttSn;
        }

        public void setVttSn(int vttSn) {
            this.vttSn = vttSn;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<CourseListBean> courseList) {
            this.courseList = courseList;
        }

        /**
         * One course entry. Its primitive fields (tcSn, sn, finishMark, creationDate, readLength,
         * havedLength) read 0 when unset, and its Object fields read null.
         */
        public static class CourseListBean {

            private Object uvtSn;
            private Object vttSn;
            private Object vttName;
            private int tcSn;
            private String ttName;
            private Object uvtfinishMark;
            /**
             * Primitive long, so an unset value reads 0.
             */
            private long creationDate;
            private Object trainingDate;
            private String courseName;
            /**
             * readLength and havedLength are both doubles. No method here compares them or derives
             * progress from them, so any such calculation belongs to callers.
             */
            private double readLength;
            private int sn;
            private double havedLength;
            /**
             * Primitive int, distinct from the Object-typed uvtfinishMark above. The two are
             * stored independently and nothing keeps them in step.
             */
            private int finishMark;
            private Object resultCode;

            public double getHavedLength() {
                return havedLength;
            }

            public void setHavedLength(double havedLength) {
                this.havedLength = havedLength;
            }

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public Object getUvtSn() {
                return uvtSn;
            }

            public void setUvtSn(Object uvtSn) {
                this.uvtSn = uvtSn;
            }

            public Object getVttSn() {
                return vttSn;
            }

            public void setVttSn(Object vttSn) {
                this.vttSn = vttSn;
            }

            public Object getVttName() {
                return vttName;
            }

            public void setVttName(Object vttName) {
                this.vttName = vttName;
            }

            public int getTcSn() {
                return tcSn;
            }

            public void setTcSn(int tcSn) {
                this.tcSn = tcSn;
            }

            public String getTtName() {
                return ttName;
            }

            public void setTtName(String ttName) {
                this.ttName = ttName;
            }

            public Object getUvtfinishMark() {
                return uvtfinishMark;
            }

            public void setUvtfinishMark(Object uvtfinishMark) {
                this.uvtfinishMark = uvtfinishMark;
            }

            public long getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }

            public Object getTrainingDate() {
                return trainingDate;
            }

            public void setTrainingDate(Object trainingDate) {
                this.trainingDate = trainingDate;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public double getReadLength() {
                return readLength;
            }

            public void setReadLength(double readLength) {
                this.readLength = readLength;
            }



            public int getFinishMark() {
                return finishMark;
            }

            public void setFinishMark(int finishMark) {
                this.finishMark = finishMark;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }
        }
    }
}
