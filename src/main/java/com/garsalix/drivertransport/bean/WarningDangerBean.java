/*
 * Holds the same envelope shape as the vehicle result bean: a flag, a message, an int code, an int
 * total, an untyped data slot and a list of rows. Here the nested RowsBean carries per-row warning
 * and statistics fields. Every field has one plain getter and setter with no checks, so values
 * pass through unchanged and unset fields keep Java defaults. Almost every row field is Object;
 * only loopholeItem is String and liNo is int.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * Mutable with no synchronization; every setter overwrites a field in place, so sharing an
 * instance across threads needs coordination outside this class.
 */
public class WarningDangerBean {

    private boolean result;
    private Object data;
    private String msg;
    /**
     * Not derived from rows: setRows leaves it alone, so total and rows.size() can disagree and
     * nothing here checks them against each other.
     */
    private int total;
    private int code;
    /**
     * Null until setRows runs; getRows returns that same reference rather than a copy, so changes
     * made through it reach this bean.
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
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
     * A distinct type from VehicleFindForTBean.RowsBean despite the shared simple name, so code
     * that uses both must qualify them with their outer class names; neither is assignable to the
     * other.
     */
    public static class RowsBean {
        private Object adId;
        private Object ftId;
        /**
         * Object here but String in the vehicle row bean, so copying an org id between the two
         * needs an explicit check and cast or conversion.
         */
        private Object orgId;
        private Object orgName;
        /**
         * Fields with suffixes 1 and 2 are separate slots; setting one never updates its partner
         * or any related StatNo field.
         */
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
         * Held as a plain Object with no parsing, so any date form a caller stores comes back in
         * that same form.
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
        /**
         * One of only two non-Object row fields; a null stays null, and nothing trims or checks
         * the text.
         */
        private String loopholeItem;
        /**
         * Primitive int defaulting to 0, so an unset value is indistinguishable from an explicit
         * 0.
         */
        private int liNo;
        /**
         * Three independent level slots; this class neither orders them nor requires all three to
         * be set.
         */
        private Object lastLoopholeLevel1;
        private Object lastLoopholeLevel2;
        private Object lastLoopholeLevel3;
        private Object firmStatNo;
        private Object driverStatNo;
        private Object vehStatNo;
        /**
         * Per-row and typed Object, unrelated to the outer int code; changing one leaves the other
         * as it was.
         */
        private Object resultCode;

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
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

        public String getLoopholeItem() {
            return loopholeItem;
        }

        public void setLoopholeItem(String loopholeItem) {
            this.loopholeItem = loopholeItem;
        }

        public int getLiNo() {
            return liNo;
        }

        public void setLiNo(int liNo) {
            this.liNo = liNo;
        }

        public Object getLastLoopholeLevel1() {
            return lastLoopholeLevel1;
        }

        public void setLastLoopholeLevel1(Object lastLoopholeLevel1) {
            this.lastLoopholeLevel1 = lastLoopholeLevel1;
        }

        public Object getLastLoopholeLevel2() {
            return lastLoopholeLevel2;
        }

        public void setLastLoopholeLevel2(Object lastLoopholeLevel2) {
            this.lastLoopholeLevel2 = lastLoopholeLevel2;
        }

        public Object getLastLoopholeLevel3() {
            return lastLoopholeLevel3;
        }

        public void setLastLoopholeLevel3(Object lastLoopholeLevel3) {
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

        public Object getResultCode() {
            return resultCode;
        }

        /**
         * Last setter in the row; like the rest it stores the given reference unchanged, with null
         * accepted.
         */
        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }

}
