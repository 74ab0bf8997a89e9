/*
 * Holds the reply for one paper: a result flag, a code and a message wrap a DataBean. The DataBean
 * carries the paper's name and type name, its question count, its length, its total and pass
 * scores, an allowed count and several serial numbers. Every value is stored exactly as the
 * setters receive it, with no checks across fields.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class DaiKaoCourseBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before reading any paper field.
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
     * Static and Serializable so that it is written along with the outer bean. A nested type that
     * was not serializable would make that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private int allowMuNo;
        /**
         * Both scores are stored independently as ints and read 0 when never set.
         */
        private int passScore;
        private int qpLength;
        private String qpName;
        private int qpSn;
        private String qptName;
        /**
         * An int count that reads 0 when absent, which looks the same as a paper with zero
         * questions.
         */
        private int questionNo;
        private int sn;
        private int totalScore;

        public int getAllowMuNo() {
            return allowMuNo;
        }

        public void setAllowMuNo(int allowMuNo) {
            this.allowMuNo = allowMuNo;
        }

        public int getPassScore() {
            return passScore;
        }

        public void setPassScore(int passScore) {
            this.passScore = passScore;
        }

        public int getQpLength() {
            return qpLength;
        }

        public void setQpLength(int qpLength) {
            this.qpLength = qpLength;
        }

        public String getQpName() {
            return qpName;
        }

        public void setQpName(String qpName) {
            this.qpName = qpName;
        }

        public int getQpSn() {
            return qpSn;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public String getQptName() {
            return qptName;
        }

        public void setQptName(String qptName) {
            this.qptName = qptName;
        }

        public int getQuestionNo() {
            return questionNo;
        }

        public void setQuestionNo(int questionNo) {
            this.questionNo = questionNo;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
