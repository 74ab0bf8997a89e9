/*
 * Holds one record and a few surrounding values in mutable fields, with plain getters and setters
 * and no other logic. The outer class keeps a single DataBean in data, while rows and total are
 * untyped Objects. DataBean carries that record's strings, ints and a long. For several fields it
 * exposes two accessor pairs whose names differ only in the case of one letter. Both pairs read
 * and write the same field, so a value set through one form is returned by the other.
 */
package com.garsalix.drivertransport.bean;

public class FindByLoopholeBean {

    /**
     * Null until setData is called, so readers must check it before calling a DataBean getter.
     */
    private DataBean data;
    private String msg;
    /**
     * total and rows are typed Object, so any value or null is accepted. Callers must test the
     * runtime type before casting.
     */
    private Object total;
    private int code;
    private Object rows;
    private boolean result;

    /**
     * Boolean getter in the is-form; the field defaults to false.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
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

    /**
     * Static nested class, created independently of any FindByLoopholeBean instance.
     */
    public static class DataBean {

        private int sn;
        private String orgId;
        private String orgName;
        private String userId;
        private String userName;
        private String plateNo;
        /**
         * loopholeType, loopholeLevel, reformNo and resultCode are plain ints. No range is
         * checked, so any int value, including a negative one, is stored.
         */
        private int loopholeType;
        private int relSn;
        private String examItemType;
        private String examItem;
        /**
         * Stored as a long with no unit conversion, and it is 0 when never set.
         */
        private long lSubmitDate;
        private String loopholeDesc;
        private String lPhotoUrl1;
        private String lPhotoUrl2;
        private String lPhotoUrl3;
        /**
         * rUserId, expirationDate and lastRDate are Objects, so unlike the int and long fields
         * they can be null.
         */
        private Object rUserId;
        private Object expirationDate;
        private int reformNo;
        private int lastRMark;
        private Object lastRDate;
        private int resultCode;
        private String beeOrgId;
        private int loopholeLevel;


        public int getLoopholeLevel() {
            return loopholeLevel;
        }

        public void setLoopholeLevel(int loopholeLevel) {
            this.loopholeLevel = loopholeLevel;
        }

        /**
         * This is the lower-case-l form. getLSubmitDate and setLSubmitDate further down access the
         * same field, so both forms return the same value.
         */
        public long getlSubmitDate() {
            return lSubmitDate;
        }

        public void setlSubmitDate(long lSubmitDate) {
            this.lSubmitDate = lSubmitDate;
        }

        /**
         * getlPhotoUrl1 to getlPhotoUrl3 and their setters share fields with the capital-L forms
         * getLPhotoUrl1 to getLPhotoUrl3. The three URLs are separate fields, so setting one does
         * not touch the others.
         */
        public String getlPhotoUrl1() {
            return lPhotoUrl1;
        }

        public void setlPhotoUrl1(String lPhotoUrl1) {
            this.lPhotoUrl1 = lPhotoUrl1;
        }

        public String getlPhotoUrl2() {
            return lPhotoUrl2;
        }

        public void setlPhotoUrl2(String lPhotoUrl2) {
            this.lPhotoUrl2 = lPhotoUrl2;
        }

        public String getlPhotoUrl3() {
            return lPhotoUrl3;
        }

        public void setlPhotoUrl3(String lPhotoUrl3) {
            this.lPhotoUrl3 = lPhotoUrl3;
        }

        /**
         * Shares rUserId with getRUserId and setRUserId below.
         */
        public Object getrUserId() {
            return rUserId;
        }

        public void setrUserId(Object rUserId) {
            this.rUserId = rUserId;
        }

        public String getBeeOrgId() {
            return beeOrgId;
        }

        public void setBeeOrgId(String beeOrgId) {
            this.beeOrgId = beeOrgId;
        }


        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public int getLoopholeType() {
            return loopholeType;
        }

        public void setLoopholeType(int loopholeType) {
            this.loopholeType = loopholeType;
        }

        public int getRelSn() {
            return relSn;
        }

        public void setRelSn(int relSn) {
            this.relSn = relSn;
        }

        public String getExamItemType() {
            return examItemType;
        }

        public void setExamItemType(String examItemType) {
            this.examItemType = examItemType;
        }

        public String getExamItem() {
            return examItem;
        }

        public void setExamItem(String examItem) {
            this.examItem = examItem;
        }

        /**
         * Same field as getlSubmitDate. Changing how lSubmitDate is stored means updating both
         * accessor pairs.
         */
        public long getLSubmitDate() {
            return lSubmitDate;
        }

        public void setLSubmitDate(long lSubmitDate) {
            this.lSubmitDate = lSubmitDate;
        }

        public String getLoopholeDesc() {
            return loopholeDesc;
        }

        public void setLoopholeDesc(String loopholeDesc) {
            this.loopholeDesc = loopholeDesc;
        }

        public String getLPhotoUrl1() {
            return lPhotoUrl1;
        }

        public void setLPhotoUrl1(String lPhotoUrl1) {
            this.lPhotoUrl1 = lPhotoUrl1;
        }

        public String getLPhotoUrl2() {
            return lPhotoUrl2;
        }

        public void setLPhotoUrl2(String lPhotoUrl2) {
            this.lPhotoUrl2 = lPhotoUrl2;
        }

        public String getLPhotoUrl3() {
            return lPhotoUrl3;
        }

        public void setLPhotoUrl3(String lPhotoUrl3) {
            this.lPhotoUrl3 = lPhotoUrl3;
        }

        public Object getRUserId() {
            return rUserId;
        }

        public void setRUserId(Object rUserId) {
            this.rUserId = rUserId;
        }

        public Object getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(Object expirationDate) {
            this.expirationDate = expirationDate;
        }

        public int getReformNo() {
            return reformNo;
        }

        public void setReformNo(int reformNo) {
            this.reformNo = reformNo;
        }

        public int getLastRMark() {
            return lastRMark;
        }

        public void setLastRMark(int lastRMark) {
            this.lastRMark = lastRMark;
        }

        public Object getLastRDate() {
            return lastRDate;
        }

        public void setLastRDate(Object lastRDate) {
            this.lastRDate = lastRDate;
        }

        /**
         * Reads lastCMark, which is declared further down the class.
         */
        public int getLastCMark() {
            return lastCMark;
        }

        public void setLastCMark(int lastCMark) {
            this.lastCMark = lastCMark;
        }

        public Object getLastCDate() {
            return lastCDate;
        }

        public void setLastCDate(Object lastCDate) {
            this.lastCDate = lastCDate;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * These fields are declared after the accessors that use them. Java fields are visible
         * throughout the class, so this order does not matter. Like the other ints, lastCMark
         * starts at 0, and lastCDate starts at null.
         */
        private int lastCMark;
        private Object lastCDate;


    }
}
