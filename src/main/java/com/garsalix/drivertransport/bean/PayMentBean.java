/*
 * A serializable holder for a result flag, code and message plus a nested DataBean of five string
 * fields. The outer setData and getData pass that nested object by reference, so callers reach the
 * five values through getData() once it has been set. Before that, getData returns null.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class PayMentBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * This is null until setData runs, so getData().getSign() on a fresh instance throws
     * NullPointerException.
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
     * The nested type is static, so it can be created without an outer instance and serialized on
     * its own.
     */
    public static class DataBean implements Serializable {
        private String noncestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * This is kept as a String, so no numeric conversion or range check is applied to it here.
         */
        private String timestamp;

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
