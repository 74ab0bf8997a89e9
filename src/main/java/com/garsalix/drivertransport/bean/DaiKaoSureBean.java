/*
 * Holds a reply whose DataBean carries a float score, an int pass mark, a prompt message and a
 * test number. These sit behind the usual result flag, code and message, and every setter stores
 * its argument unchanged.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class DaiKaoSureBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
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

    public static class DataBean implements Serializable {
        private int passMark;
        /**
         * pmptMsg is separate from the outer msg, and each is set on its own.
         */
        private String pmptMsg;
        /**
         * score is a float while passMark is an int, so comparing them promotes the int to float.
         * For example, 59.5f against 60 compares 59.5 with 60.0 and is lower.
         */
        private float score;
        private int testNo;

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

        public String getPmptMsg() {
            return pmptMsg;
        }

        public void setPmptMsg(String pmptMsg) {
            this.pmptMsg = pmptMsg;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getTestNo() {
            return testNo;
        }

        public void setTestNo(int testNo) {
            this.testNo = testNo;
        }
    }
}
