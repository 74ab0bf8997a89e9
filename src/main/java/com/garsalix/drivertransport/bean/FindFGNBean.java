/*
 * Holds one record plus surrounding values in mutable fields, with getters and setters and no
 * other logic. The outer class keeps a single DataBean in data beside an int code, a String msg, a
 * boolean flag, and untyped total and rows. DataBean stores a large set of String, int and Object
 * fields, each set and read independently; nothing relates one field to another. Two fields,
 * tPhotoMark and tSignMark, each have two accessor pairs whose names differ only in letter case,
 * and both pairs are bound to the same field.
 */
package com.garsalix.drivertransport.bean;

public class FindFGNBean {

    /**
     * Null until setData is called, so DataBean getters must not be reached through getData on a
     * fresh instance.
     */
    private DataBean data;
    private String msg;
    /**
     * Object-typed like rows, so a caller can store a number, a list or null here and must cast on
     * read.
     */
    private Object total;
    private int code;
    private Object rows;
    private boolean result;

    /**
     * Boolean getter in the is-form; the flag stays false until setResult(true) is called.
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
     * Static nested class, so instances exist without an outer FindFGNBean. Because setData stores
     * the reference, one instance can be shared between beans.
     */
    public static class DataBean {

        private String orgId;
        private String orgName;
        private String adId;
        private String userId;
        private String userName;
        private String userMobile;
        /**
         * idcNo, address, resultCode and satMark are Objects, so they may hold null or any type.
         * The nearby int marks default to 0 and never hold null.
         */
        private Object idcNo;
        private Object address;
        private Object resultCode;
        private int headMark;
        private Object satMark;
        private int ihveMark;
        /**
         * feeType and lmFeeType are separate ints, and setting one does not change the other.
         */
        private int feeType;
        private int lmFeeType;
        /**
         * The price and balance fields are Objects, so this class fixes no numeric type or
         * precision. A caller doing arithmetic must convert them first.
         */
        private Object satPrice;
        private Object mtPrice;
        private Object pjtPrice;
        private Object vtPirce;
        private Object balance;
        private int mtPeriodMark;
        private int chNoMark;
        private int mtSeqMark;
        private int allowMuT;
        private int scMark;
        private int scItMark;
        private int orgType;
        private int ccMark;

        /**
         * mark, orgMark, voMark, eeMark and userMark are independent ints with no enforced
         * relation or range.
         */
        private int mark;
        private int orgMark;
        private int voMark;
        private int eeMark;
        private int userMark;
        /**
         * Read and written by both gettPhotoMark/settPhotoMark and getTPhotoMark/setTPhotoMark, so
         * either form sees the other's writes.
         */
        private int tPhotoMark;
        private int mtPhotoNo;

        public int gettPhotoMark() {
            return tPhotoMark;
        }

        public void settPhotoMark(int tPhotoMark) {
            this.tPhotoMark = tPhotoMark;
        }

        /**
         * Refers to tSignMark, which is declared just below. Field declaration order inside a
         * class does not affect access from methods.
         */
        public int gettSignMark() {
            return tSignMark;
        }

        public void settSignMark(int tSignMark) {
            this.tSignMark = tSignMark;
        }

        /**
         * Shared by gettSignMark/settSignMark and getTSignMark/setTSignMark.
         */
        private int tSignMark;

        private int pjtMinPer;
        private int ftId;
        private int faceRecgMark;
        /**
         * readInterval is an int with no unit attached here. forbidHour beside it is an Object and
         * may be null.
         */
        private int readInterval;
        private Object forbidHour;
        /**
         * minPer and pjtMinPer are separate ints, and perStr is an untyped Object. Nothing here
         * derives one of them from another.
         */
        private int minPer;
        private Object perStr;
        private Object channelId;
        /**
         * uoSn and pjtPhotoNo, like mtPhotoNo, stay 0 when their setter is never called, so a 0
         * cannot be told apart from unset.
         */
        private int uoSn;
        private int pjtPhotoNo;

        public int getPjtPhotoNo() {
            return pjtPhotoNo;
        }

        public void setPjtPhotoNo(int pjtPhotoNo) {
            this.pjtPhotoNo = pjtPhotoNo;
        }

        public int getUoSn() {
            return uoSn;
        }

        public void setUoSn(int uoSn) {
            this.uoSn = uoSn;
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

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getUserMark() {
            return userMark;
        }

        public void setUserMark(int userMark) {
            this.userMark = userMark;
        }

        public int getEeMark() {
            return eeMark;
        }

        public void setEeMark(int eeMark) {
            this.eeMark = eeMark;
        }

        public int getVoMark() {
            return voMark;
        }

        public void setVoMark(int voMark) {
            this.voMark = voMark;
        }

        public int getOrgMark() {
            return orgMark;
        }

        public void setOrgMark(int orgMark) {
            this.orgMark = orgMark;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        /**
         * Capital-T form of gettPhotoMark; both return the same field.
         */
        public int getTPhotoMark() {
            return tPhotoMark;
        }

        public void setTPhotoMark(int tPhotoMark) {
            this.tPhotoMark = tPhotoMark;
        }

        public int getMtPhotoNo() {
            return mtPhotoNo;
        }

        public void setMtPhotoNo(int mtPhotoNo) {
            this.mtPhotoNo = mtPhotoNo;
        }

        /**
         * Same field as gettSignMark, so a value written through settSignMark is returned here.
         */
        public int getTSignMark() {
            return tSignMark;
        }

        public void setTSignMark(int tSignMark) {
            this.tSignMark = tSignMark;
        }

        public int getMinPer() {
            return minPer;
        }

        public void setMinPer(int minPer) {
            this.minPer = minPer;
        }

        public Object getForbidHour() {
            return forbidHour;
        }

        public void setForbidHour(Object forbidHour) {
            this.forbidHour = forbidHour;
        }

        public int getReadInterval() {
            return readInterval;
        }

        public void setReadInterval(int readInterval) {
            this.readInterval = readInterval;
        }

        public int getFaceRecgMark() {
            return faceRecgMark;
        }

        public void setFaceRecgMark(int faceRecgMark) {
            this.faceRecgMark = faceRecgMark;
        }

        public int getFtId() {
            return ftId;
        }

        public void setFtId(int ftId) {
            this.ftId = ftId;
        }

        public int getPjtMinPer() {
            return pjtMinPer;
        }

        public void setPjtMinPer(int pjtMinPer) {
            this.pjtMinPer = pjtMinPer;
        }

        /**
         * channelId is an Object, while orgId, adId and userId are Strings. Callers must check its
         * type before use.
         */
        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getPerStr() {
            return perStr;
        }

        public void setPerStr(Object perStr) {
            this.perStr = perStr;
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

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public Object getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(Object idcNo) {
            this.idcNo = idcNo;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getHeadMark() {
            return headMark;
        }

        public void setHeadMark(int headMark) {
            this.headMark = headMark;
        }

        public Object getSatMark() {
            return satMark;
        }

        public void setSatMark(Object satMark) {
            this.satMark = satMark;
        }

        public int getIhveMark() {
            return ihveMark;
        }

        public void setIhveMark(int ihveMark) {
            this.ihveMark = ihveMark;
        }

        public int getFeeType() {
            return feeType;
        }

        public void setFeeType(int feeType) {
            this.feeType = feeType;
        }

        public int getLmFeeType() {
            return lmFeeType;
        }

        public void setLmFeeType(int lmFeeType) {
            this.lmFeeType = lmFeeType;
        }

        public Object getSatPrice() {
            return satPrice;
        }

        public void setSatPrice(Object satPrice) {
            this.satPrice = satPrice;
        }

        public Object getMtPrice() {
            return mtPrice;
        }

        public void setMtPrice(Object mtPrice) {
            this.mtPrice = mtPrice;
        }

        public Object getPjtPrice() {
            return pjtPrice;
        }

        public void setPjtPrice(Object pjtPrice) {
            this.pjtPrice = pjtPrice;
        }

        public Object getVtPirce() {
            return vtPirce;
        }

        public void setVtPirce(Object vtPirce) {
            this.vtPirce = vtPirce;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public int getMtPeriodMark() {
            return mtPeriodMark;
        }

        public void setMtPeriodMark(int mtPeriodMark) {
            this.mtPeriodMark = mtPeriodMark;
        }

        public int getChNoMark() {
            return chNoMark;
        }

        public void setChNoMark(int chNoMark) {
            this.chNoMark = chNoMark;
        }

        public int getMtSeqMark() {
            return mtSeqMark;
        }

        public void setMtSeqMark(int mtSeqMark) {
            this.mtSeqMark = mtSeqMark;
        }

        public int getAllowMuT() {
            return allowMuT;
        }

        public void setAllowMuT(int allowMuT) {
            this.allowMuT = allowMuT;
        }

        public int getScMark() {
            return scMark;
        }

        public void setScMark(int scMark) {
            this.scMark = scMark;
        }

        public int getScItMark() {
            return scItMark;
        }

        public void setScItMark(int scItMark) {
            this.scItMark = scItMark;
        }

        /**
         * orgType is stored as any int, and the class keeps no list of allowed values.
         */
        public int getOrgType() {
            return orgType;
        }

        public void setOrgType(int orgType) {
            this.orgType = orgType;
        }

        /**
         * Like every int in DataBean, ccMark starts at 0 until its setter runs.
         */
        public int getCcMark() {
            return ccMark;
        }

        public void setCcMark(int ccMark) {
            this.ccMark = ccMark;
        }
    }
}
