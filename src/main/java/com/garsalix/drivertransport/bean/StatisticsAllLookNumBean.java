/*
 * Holds one response record whose data is a single DataBean rather than a list, while rows and
 * total are untyped Objects. DataBean repeats the field names of
 * StatLoopholeWarningChatBean.RowsBean but swaps several types: identifiers become Strings, the
 * loophole levels and resultCode become ints, and liNo and the per-kind StatNo counts become
 * Objects. All methods just store and return fields with no checks, conversion or copying.
 */
package com.garsalix.drivertransport.bean;

/**
 * Neither this class nor DataBean declares equals or hashCode, so instances compare by identity
 * only.
 */
public class StatisticsAllLookNumBean {

    private int code;
    /**
     * data is a single nested object, null until set; chaining getData().getAdId() on an unset
     * bean throws NullPointerException.
     */
    private DataBean data;
    private String msg;
    /**
     * rows and total are Objects here, unlike the List and int of the other envelope classes, so
     * total reads null, not 0, when unset and needs a cast before arithmetic.
     */
    private Object rows;
    private Object total;
    private boolean result;

    /**
     * JavaBeans boolean getter, giving property "result"; false until set.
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

    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Static nested, so new StatisticsAllLookNumBean.DataBean() builds one with no outer instance;
     * it holds one record's values, not a collection.
     */
    public static class DataBean {

        /**
         * adId, ftId and orgId are Strings here but Objects in
         * StatLoopholeWarningChatBean.RowsBean, while orgName stays an Object in both.
         */
        private String adId;
        private String ftId;
        private String orgId;
        private Object orgName;
        private Object lastFirmLW1;
        private Object lastFirmLW2;
        private Object lastDriverLW1;
        private Object lastDriverLW2;
        private Object lastVehLW1;
        private Object lastVehLW2;
        private Object lastFirmStatNo;
        private Object lastDriverStatNo;
        private Object lastVehStatNo;
        /**
         * statYmd is an Object here, a String in StatLoopholeWarningChatBean.RowsBean; a reader
         * must check its runtime type before treating it as text.
         */
        private Object statYmd;
        private Object lwNo;
        private Object beginStatYmd;
        private Object endStatYmd;
        private Object infoStatLW1Rec;
        private Object infoStatLW2Rec;
        private Object warningObject;
        private Object warningType;
        private Object loopholeType;
        private Object loopholeItem;
        /**
         * liNo is an Object here, null until set, whereas RowsBean holds it as an int that reads
         * 0.
         */
        private Object liNo;
        /**
         * The three loophole levels are primitive ints reading 0 when unset; RowsBean keeps the
         * same names as Objects that read null.
         */
        private int lastLoopholeLevel1;
        private int lastLoopholeLevel2;
        private int lastLoopholeLevel3;
        /**
         * The per-kind StatNo counts are Objects here, ints in RowsBean; a caller must cast to
         * whatever type was actually stored before using them as numbers.
         */
        private Object firmStatNo;
        private Object driverStatNo;
        private Object vehStatNo;
        /**
         * resultCode is a primitive int, 0 until set, while RowsBean types it as Object.
         */
        private int resultCode;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getFtId() {
            return ftId;
        }

        public void setFtId(String ftId) {
            this.ftId = ftId;
        }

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

        public Object getLastFirmLW1() {
            return lastFirmLW1;
        }

        public void setLastFirmLW1(Object lastFirmLW1) {
            this.lastFirmLW1 = lastFirmLW1;
        }

        public Object getLastFirmLW2() {
            return lastFirmLW2;
        }

        public void setLastFirmLW2(Object lastFirmLW2) {
            this.lastFirmLW2 = lastFirmLW2;
        }

        public Object getLastDriverLW1() {
            return lastDriverLW1;
        }

        public void setLastDriverLW1(Object lastDriverLW1) {
            this.lastDriverLW1 = lastDriverLW1;
        }

        public Object getLastDriverLW2() {
            return lastDriverLW2;
        }

        public void setLastDriverLW2(Object lastDriverLW2) {
            this.lastDriverLW2 = lastDriverLW2;
        }

        public Object getLastVehLW1() {
            return lastVehLW1;
        }

        public void setLastVehLW1(Object lastVehLW1) {
            this.lastVehLW1 = lastVehLW1;
        }

        public Object getLastVehLW2() {
            return lastVehLW2;
        }

        public void setLastVehLW2(Object lastVehLW2) {
            this.lastVehLW2 = lastVehLW2;
        }

        public Object getLastFirmStatNo() {
            return lastFirmStatNo;
        }

        public void setLastFirmStatNo(Object lastFirmStatNo) {
            this.lastFirmStatNo = lastFirmStatNo;
        }

        public Object getLastDriverStatNo() {
            return lastDriverStatNo;
        }

        public void setLastDriverStatNo(Object lastDriverStatNo) {
            this.lastDriverStatNo = lastDriverStatNo;
        }

        public Object getLastVehStatNo() {
            return lastVehStatNo;
        }

        public void setLastVehStatNo(Object lastVehStatNo) {
            this.lastVehStatNo = lastVehStatNo;
        }

        public Object getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(Object statYmd) {
            this.statYmd = statYmd;
        }

        public Object getLwNo() {
            return lwNo;
        }

        public void setLwNo(Object lwNo) {
            this.lwNo = lwNo;
        }

        public Object getBeginStatYmd() {
            return beginStatYmd;
        }

        public void setBeginStatYmd(Object beginStatYmd) {
            this.beginStatYmd = beginStatYmd;
        }

        public Object getEndStatYmd() {
            return endStatYmd;
        }

        public void setEndStatYmd(Object endStatYmd) {
            this.endStatYmd = endStatYmd;
        }

        public Object getInfoStatLW1Rec() {
            return infoStatLW1Rec;
        }

        public void setInfoStatLW1Rec(Object infoStatLW1Rec) {
            this.infoStatLW1Rec = infoStatLW1Rec;
        }

        public Object getInfoStatLW2Rec() {
            return infoStatLW2Rec;
        }

        public void setInfoStatLW2Rec(Object infoStatLW2Rec) {
            this.infoStatLW2Rec = infoStatLW2Rec;
        }

        public Object getWarningObject() {
            return warningObject;
        }

        public void setWarningObject(Object warningObject) {
            this.warningObject = warningObject;
        }

        public Object getWarningType() {
            return warningType;
        }

        public void setWarningType(Object warningType) {
            this.warningType = warningType;
        }

        public Object getLoopholeType() {
            return loopholeType;
        }

        public void setLoopholeType(Object loopholeType) {
            this.loopholeType = loopholeType;
        }

        public Object getLoopholeItem() {
            return loopholeItem;
        }

        public void setLoopholeItem(Object loopholeItem) {
            this.loopholeItem = loopholeItem;
        }

        /**
         * Returns whatever object was stored, or null; no conversion to a number is done.
         */
        public Object getLiNo() {
            return liNo;
        }

        public void setLiNo(Object liNo) {
            this.liNo = liNo;
        }

        public int getLastLoopholeLevel1() {
            return lastLoopholeLevel1;
        }

        public void setLastLoopholeLevel1(int lastLoopholeLevel1) {
            this.lastLoopholeLevel1 = lastLoopholeLevel1;
        }

        public int getLastLoopholeLevel2() {
            return lastLoopholeLevel2;
        }

        public void setLastLoopholeLevel2(int lastLoopholeLevel2) {
            this.lastLoopholeLevel2 = lastLoopholeLevel2;
        }

        public int getLastLoopholeLevel3() {
            return lastLoopholeLevel3;
        }

        public void setLastLoopholeLevel3(int lastLoopholeLevel3) {
            this.lastLoopholeLevel3 = lastLoopholeLevel3;
        }

        public Object getFirmStatNo() {
            return firmStatNo;
        }

        public void setFirmStatNo(Object firmStatNo) {
            this.firmStatNo = firmStatNo;
        }

        public Object getDriverStatNo() {
            return driverStatNo;
        }

        public void setDriverStatNo(Object driverStatNo) {
            this.driverStatNo = driverStatNo;
        }

        public Object getVehStatNo() {
            return vehStatNo;
        }

        public void setVehStatNo(Object vehStatNo) {
            this.vehStatNo = vehStatNo;
        }

        /**
         * Returns a primitive, so an unset value appears as 0 and never as null.
         */
        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }
    }
}
