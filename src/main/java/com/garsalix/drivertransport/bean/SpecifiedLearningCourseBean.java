/*
 * A serializable holder for a result flag, code, message, an int total and a flat list of RowsBean
 * course records. Each record mixes int identifiers, an int length, a long creation value, marks,
 * an evaluation level, a study state and a double readLength, with only getters and setters
 * between them. Unlike the course entries nested inside plans in SpecifiedLearningBean, these
 * records sit directly in rows and carry more fields.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class SpecifiedLearningCourseBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * This is stored apart from rows, so it may differ from rows.size().
     */
    private int total;
    private List<RowsBean> rows;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean implements Serializable {
        /**
         * atcSn, otcSn, sn, tcSn and utcSn are five separate int identifiers, and none is derived
         * from another here.
         */
        private int atcSn;
        /**
         * This is an int here, whereas SpecifiedLearningBean's course entries store courseLength
         * as a String.
         */
        private int courseLength;
        private String courseName;
        /**
         * This is kept as a raw long, and no date conversion happens in this class.
         */
        private long creationDate;
        private int evaluationLevel;
        /**
         * mark and muMark are independent ints, each 0 until set.
         */
        private int mark;
        private int muMark;
        private int otcSn;
        /**
         * This is the only double on the row, and it is not compared against courseLength here, so
         * nothing stops it from exceeding that value.
         */
        private double readLength;
        private int sn;
        /**
         * This is a primitive int that is 0 until set, and no state values are defined in this
         * class.
         */
        private int studyState;
        private int tcSn;
        private String ttName;
        private int utcSn;

        public int getAtcSn() {
            return atcSn;
        }

        public void setAtcSn(int atcSn) {
            this.atcSn = atcSn;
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

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getEvaluationLevel() {
            return evaluationLevel;
        }

        public void setEvaluationLevel(int evaluationLevel) {
            this.evaluationLevel = evaluationLevel;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public int getMuMark() {
            return muMark;
        }

        public void setMuMark(int muMark) {
            this.muMark = muMark;
        }

        public int getOtcSn() {
            return otcSn;
        }

        public void setOtcSn(int otcSn) {
            this.otcSn = otcSn;
        }

        public double getReadLength() {
            return readLength;
        }

        public void setReadLength(double readLength) {
            this.readLength = readLength;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getStudyState() {
            return studyState;
        }

        public void setStudyState(int studyState) {
            this.studyState = studyState;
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

        public int getUtcSn() {
            return utcSn;
        }

        public void setUtcSn(int utcSn) {
            this.utcSn = utcSn;
        }
    }
}
