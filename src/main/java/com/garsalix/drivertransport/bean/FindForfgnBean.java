/*
 * Holds one result record as plain mutable state. The outer class carries status fields (a boolean
 * result, an int code and a String message) beside loosely typed rows and total, and it nests one
 * DataBean under data. Every member is a private field reached through a getter/setter pair with
 * no checks or conversion, so a value read back is the last one set. No order of calls is
 * required. A field never set keeps its Java default: false for the boolean, 0 for each int and
 * null for each object or String. DataBean is static, so it can be built and filled on its own and
 * attached later through setData.
 */
package com.garsalix.drivertransport.bean;

public class FindForfgnBean {

    /**
     * Typed as the nested DataBean, while rows and total stay Object; getData returns null until
     * setData has been called, so a caller must check it before reading any DataBean field.
     */
    private DataBean data;
    private String msg;
    /**
     * rows and total are declared Object, so any value can be stored and a reader must test its
     * type before casting; a wrong cast fails only in that reader, not here.
     */
    private Object rows;
    private Object total;
    /**
     * result and code are independent: setting one never changes the other, so a reader that
     * relies on both must read both.
     */
    private boolean result;
    private int code;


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
     * DataBean mixes int fields, which read back 0 when unset, with Object fields, which read back
     * null. A caller cannot tell an unset int from a stored 0, while the Object fields keep that
     * difference.
     */
    public static class DataBean {

        private int uoSn;
        private String orgId;
        private String orgName;
        private String adId;
        private int userMark;
        private int eeMark;
        private int voMark;
        private int orgMark;
        private int mark;
        private int tPhotoMark;
        private int mtPhotoNo;
        private int tSignMark;
        private int minPer;
        /**
         * forbidHour, channelId and perStr are Object rather than int or String, so they may hold
         * null or a value of any type, and their getters return the stored reference unchanged.
         */
        private Object forbidHour;
        private int readInterval;
        private int faceRecgMark;
        private int ftId;
        private int pjtMinPer;
        private Object channelId;
        private Object perStr;
        private String userId;
        private String userName;
        private String userMobile;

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
         * The accessor pair is named TPhotoMark with a capital T while the field is tPhotoMark,
         * and TSignMark below follows the same pattern, so a text search for the field name will
         * not find these accessors.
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

        /**
         * getIdcNo reads a field declared further down. Java resolves fields across the whole
         * class body, so the order of declarations inside DataBean does not affect these accessors
         * or the default values.
         */
        public Object getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(Object idcNo) {
            this.idcNo = idcNo;
        }

        /**
         * In this second block, address, balance and idcNo are Object and the rest are int, so the
         * same rule holds for unset values: Object fields read back null, int fields read back 0.
         */
        private Object address;
        private Object balance;
        private int ccMark;
        private int chNoMark;
        private int headMark;
        private Object idcNo;
        private int mtSeqMark;
        private int feeType;
        private int ihveMark;
        private int lmFeeType;


        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }



        /**
         * This resultCode belongs to DataBean and is separate from the outer code field; setting
         * one leaves the other untouched.
         */
        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        private Object resultCode;

        public int getHeadMark() {
            return headMark;
        }

        public void setHeadMark(int headMark) {
            this.headMark = headMark;
        }

        /**
         * satMark is Object, unlike the int fields ending in Mark around it, so it reads back null
         * rather than 0 when it was never set.
         */
        public Object getSatMark() {
            return satMark;
        }

        public void setSatMark(Object satMark) {
            this.satMark = satMark;
        }


        private Object satMark;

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

        /**
         * The four price fields are Object, so no arithmetic, rounding or parsing happens here;
         * whatever value was stored is returned as is.
         */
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

        private Object satPrice;
        private Object mtPrice;
        private Object pjtPrice;
        private Object vtPirce;

        public int getMtPeriodMark() {
            return mtPeriodMark;
        }

        public void setMtPeriodMark(int mtPeriodMark) {
            this.mtPeriodMark = mtPeriodMark;
        }
        private int mtPeriodMark;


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

        /**
         * allowMuT, scMark, scItMark and orgType are plain ints declared after their accessors;
         * each reads 0 until its setter runs.
         */
        public int getAllowMuT() {
            return allowMuT;
        }

        public void setAllowMuT(int allowMuT) {
            this.allowMuT = allowMuT;
        }

        private int allowMuT;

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

        public int getOrgType() {
            return orgType;
        }

        public void setOrgType(int orgType) {
            this.orgType = orgType;
        }

        public int getCcMark() {
            return ccMark;
        }

        public void setCcMark(int ccMark) {
            this.ccMark = ccMark;
        }

        private int scMark;
        private int scItMark;
        private int orgType;


    }
}
