/*
 * Mutable data holder with no logic of its own: every method in the outer class and in DataBean
 * only reads or writes one field. The outer object carries an int code, a boolean result, a String
 * message, two untyped Object values and one nested DataBean. DataBean holds mostly untyped Object
 * values, three Strings and four float fields. Values go in through setters and come back out
 * through getters in any order, with no validation, copying or conversion, so a field that is
 * never set keeps its Java default.
 */
package com.garsalix.drivertransport.bean;

public class DailyPriceBean {

    /**
     * Stays null until setData is called, so a caller chaining getData().getX() must check for
     * null first.
     */
    private DataBean data;
    private String msg;
    /**
     * Typed Object, as total is, so any value can be stored here and readers must check or cast
     * the runtime type themselves; both start null.
     */
    private Object rows;
    private Object total;
    /**
     * code and result are primitives, so on an instance where they were never set they read 0 and
     * false, and these cannot be told apart from values explicitly set to 0 or false.
     */
    private int code;
    private boolean result;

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
     * Static nested, so it can be created as new DailyPriceBean.DataBean() without an outer
     * instance; it has only the implicit no-argument constructor.
     */
    public static class DataBean {

        /**
         * Object-typed fields like this one start null, and their accessors pass values through
         * unchanged.
         */
        private Object adId;
        private Object userMark;
        private Object eeMark;
        private Object voMark;
        private Object orgMark;
        private Object mark;
        /**
         * The accessors for this field and tSignMark capitalise the second letter, as in
         * getTPhotoMark. Code that derives property names from accessor names therefore sees
         * TPhotoMark rather than tPhotoMark, so keep the field and accessor names in step when
         * renaming.
         */
        private Object tPhotoMark;
        private Object tSignMark;
        private Object minPer;
        private Object forbidHour;
        private Object readInterval;
        private Object faceRecgMark;
        private Object ftId;
        private Object pjtMinPer;

        /**
         * The accessors for pjtPrice and vtPirce sit above their fields, which are declared
         * further down; Java lets methods refer to fields declared later in the class.
         */
        public float getPjtPrice() {
            return pjtPrice;
        }

        public void setPjtPrice(float pjtPrice) {
            this.pjtPrice = pjtPrice;
        }

        /**
         * The spelling vtPirce is shared by the field, the getter and the setter, so renaming only
         * one of them breaks the getVtPirce/setVtPirce pairing.
         */
        public float getVtPirce() {
            return vtPirce;
        }

        public void setVtPirce(float vtPirce) {
            this.vtPirce = vtPirce;
        }

        private Object channelId;
        private Object perStr;
        private String userId;
        private String resultCode;
        private String orgId;
        private Object orgName;
        private Object headMark;
        private Object satMark;
        private Object ihveMark;
        private Object feeType;
        /**
         * mtPrice and balance, like pjtPrice and vtPirce, are float. They read 0.0 when never set,
         * and float keeps only about seven significant digits, so sums can drift: 0.1f + 0.2f is
         * not exactly 0.3f.
         */
        private float mtPrice;
        private float balance;

        private float pjtPrice;
        private float vtPirce;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getUserMark() {
            return userMark;
        }

        public void setUserMark(Object userMark) {
            this.userMark = userMark;
        }

        public Object getEeMark() {
            return eeMark;
        }

        public void setEeMark(Object eeMark) {
            this.eeMark = eeMark;
        }

        public Object getVoMark() {
            return voMark;
        }

        public void setVoMark(Object voMark) {
            this.voMark = voMark;
        }

        public Object getOrgMark() {
            return orgMark;
        }

        public void setOrgMark(Object orgMark) {
            this.orgMark = orgMark;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public Object getTPhotoMark() {
            return tPhotoMark;
        }

        public void setTPhotoMark(Object tPhotoMark) {
            this.tPhotoMark = tPhotoMark;
        }

        public Object getTSignMark() {
            return tSignMark;
        }

        public void setTSignMark(Object tSignMark) {
            this.tSignMark = tSignMark;
        }

        public Object getMinPer() {
            return minPer;
        }

        public void setMinPer(Object minPer) {
            this.minPer = minPer;
        }

        public Object getForbidHour() {
            return forbidHour;
        }

        public void setForbidHour(Object forbidHour) {
            this.forbidHour = forbidHour;
        }

        public Object getReadInterval() {
            return readInterval;
        }

        public void setReadInterval(Object readInterval) {
            this.readInterval = readInterval;
        }

        public Object getFaceRecgMark() {
            return faceRecgMark;
        }

        public void setFaceRecgMark(Object faceRecgMark) {
            this.faceRecgMark = faceRecgMark;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public Object getPjtMinPer() {
            return pjtMinPer;
        }

        public void setPjtMinPer(Object pjtMinPer) {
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

        public String getResultCode() {
            return resultCode;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public Object getHeadMark() {
            return headMark;
        }

        public void setHeadMark(Object headMark) {
            this.headMark = headMark;
        }

        public Object getSatMark() {
            return satMark;
        }

        public void setSatMark(Object satMark) {
            this.satMark = satMark;
        }

        public Object getIhveMark() {
            return ihveMark;
        }

        public void setIhveMark(Object ihveMark) {
            this.ihveMark = ihveMark;
        }

        public Object getFeeType() {
            return feeType;
        }

        public void setFeeType(Object feeType) {
            this.feeType = feeType;
        }

        public float getMtPrice() {
            return mtPrice;
        }

        public void setMtPrice(float mtPrice) {
            this.mtPrice = mtPrice;
        }

        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }
    }
}
