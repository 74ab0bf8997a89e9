/*
 * A serializable holder for a result flag, code, message and a nested DataBean of five int fields.
 * Because those fields are primitives, a DataBean that was created but never filled reports 0 for
 * each of them. The outer data reference itself is null until setData is called.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class SignBean implements Serializable {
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
        /**
         * The two marker ints, finishMark and uvtfinishMark, are stored independently, so setting
         * one leaves the other unchanged.
         */
        private int finishMark;
        /**
         * relSn, sn and uvtSn are separate ints, and nothing here derives one from another.
         */
        private int relSn;
        private int sn;
        private int uvtSn;
        private int uvtfinishMark;

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getRelSn() {
            return relSn;
        }

        public void setRelSn(int relSn) {
            this.relSn = relSn;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getUvtSn() {
            return uvtSn;
        }

        public void setUvtSn(int uvtSn) {
            this.uvtSn = uvtSn;
        }

        public int getUvtfinishMark() {
            return uvtfinishMark;
        }

        public void setUvtfinishMark(int uvtfinishMark) {
            this.uvtfinishMark = uvtfinishMark;
        }
    }
}
