/*
 * Holds a list-style reply: the same envelope of success flag, message, code and untyped data and
 * total, but with the payload in rows as a typed list of records. Each record keeps a user id and
 * name, two long timestamps, a description, three fixed photo links plus a signature link, a float
 * cost and several untyped fields. Accessors only read or write fields; nothing here validates or
 * derives values.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * This class does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException. Fresh instances hold false, 0 and null until their setters are called.
 */
public class LoopholeReformBean {

    private boolean result;
    private Object data;
    private String msg;
    private Object total;
    private int code;
    /**
     * getRows hands back this list itself, not a copy, and it is null until set.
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

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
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
     * Static nested, so it can be built without an outer instance.
     */
    public static class RowsBean {

        private String rUserId;
        private String rUserName;
        /**
         * Both timestamps are primitive long, so a missing value reads as 0; no unit or time zone
         * is applied here.
         */
        private long expirationDate;
        private long reformDate;
        private String reformDesc;
        /**
         * The three photo links are separate fields rather than a list, so a fourth photo would
         * need a new field and accessor pair.
         */
        private String rPhotoUrl1;
        private String rPhotoUrl2;
        private String rPhotoUrl3;
        private String signPicUrl;
        /**
         * These untyped fields hold whatever the setter received; cast only after an instanceof
         * check.
         */
        private Object reformMark;
        private Object lastCUserId;
        private Object lastCUserName;
        private Object lastCDate;
        private int lastCMark;
        private Object resultCode;
        private int sn;
        /**
         * float keeps about seven significant digits. For example, 123456.78 has a step of
         * 0.0078125 at that size, so it is stored as 123456.78125 and the exact cents are not
         * kept.
         */
        private float reformCost;

        public float getReformCost() {
            return reformCost;
        }

        public void setReformCost(float reformCost) {
            this.reformCost = reformCost;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        /**
         * Introspection keeps both leading capitals of RUserId, so it names this property RUserId,
         * while the field is rUserId. Code matching by field and code matching by accessor
         * therefore see different names, and the same holds for RUserName and the RPhotoUrl
         * accessors.
         */
        public String getRUserId() {
            return rUserId;
        }

        public void setRUserId(String rUserId) {
            this.rUserId = rUserId;
        }

        public String getRUserName() {
            return rUserName;
        }

        public void setRUserName(String rUserName) {
            this.rUserName = rUserName;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(long expirationDate) {
            this.expirationDate = expirationDate;
        }

        public long getReformDate() {
            return reformDate;
        }

        public void setReformDate(long reformDate) {
            this.reformDate = reformDate;
        }

        public String getReformDesc() {
            return reformDesc;
        }

        public void setReformDesc(String reformDesc) {
            this.reformDesc = reformDesc;
        }

        public String getRPhotoUrl1() {
            return rPhotoUrl1;
        }

        public void setRPhotoUrl1(String rPhotoUrl1) {
            this.rPhotoUrl1 = rPhotoUrl1;
        }

        public String getRPhotoUrl2() {
            return rPhotoUrl2;
        }

        public void setRPhotoUrl2(String rPhotoUrl2) {
            this.rPhotoUrl2 = rPhotoUrl2;
        }

        public String getRPhotoUrl3() {
            return rPhotoUrl3;
        }

        public void setRPhotoUrl3(String rPhotoUrl3) {
            this.rPhotoUrl3 = rPhotoUrl3;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getReformMark() {
            return reformMark;
        }

        public void setReformMark(Object reformMark) {
            this.reformMark = reformMark;
        }

        public Object getLastCUserId() {
            return lastCUserId;
        }

        public void setLastCUserId(Object lastCUserId) {
            this.lastCUserId = lastCUserId;
        }

        public Object getLastCUserName() {
            return lastCUserName;
        }

        public void setLastCUserName(Object lastCUserName) {
            this.lastCUserName = lastCUserName;
        }

        public Object getLastCDate() {
            return lastCDate;
        }

        public void setLastCDate(Object lastCDate) {
            this.lastCDate = lastCDate;
        }

        public int getLastCMark() {
            return lastCMark;
        }

        public void setLastCMark(int lastCMark) {
            this.lastCMark = lastCMark;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
