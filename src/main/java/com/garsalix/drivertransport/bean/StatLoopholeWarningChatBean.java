/*
 * Holds one response record whose top level carries code, total, msg, data and result beside a
 * list of RowsBean rows. Each row stores a flat set of values, mostly typed Object, with a few
 * ints and one String. Every method only stores or returns a field as given, with no checks or
 * conversion. Many row field names match StatisticsAllLookNumBean.DataBean, but several of their
 * types differ, so values cannot be moved between the two without care.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * No equals or hashCode is declared here or in RowsBean, so instances compare by identity even
 * when every field matches.
 */
public class StatLoopholeWarningChatBean {

    private int code;
    private int total;
    private String msg;
    /**
     * data is a plain Object here, an Integer in SpecifiedLearningBusinessBean and a DataBean in
     * StatisticsAllLookNumBean; code handling one of these classes cannot assume the data type of
     * another.
     */
    private Object data;
    /**
     * Read through isResult, so the property name is "result"; it reads false until set.
     */
    private boolean result;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * The list reference is kept as given, not copied, so later edits to that list show up through
     * getRows; a null argument leaves rows null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it is built with new StatLoopholeWarningChatBean.RowsBean() and needs no
     * outer instance; its simple name clashes with SpecifiedLearningBusinessBean.RowsBean when
     * both are imported.
     */
    public static class RowsBean {

        /**
         * Object-typed fields take any value; callers must check with instanceof and cast, and a
         * mismatched cast throws ClassCastException at run time.
         */
        private Object adId;
        private Object ftId;
        private Object orgId;
        private Object orgName;
        /**
         * The LW1/LW2 pairs for firm, driver and veh, and the three last…StatNo fields, are
         * separate slots; no method keeps them in step, so each must be set on its own.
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
         * statYmd is a String here but an Object in StatisticsAllLookNumBean.DataBean, while
         * beginStatYmd and endStatYmd are Objects in both; no parsing or format check is done.
         */
        private String statYmd;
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
         * liNo is a primitive int here and reads 0 when unset; the same name is an Object in
         * DataBean, where it reads null instead.
         */
        private int liNo;
        /**
         * The three lastLoopholeLevel fields are Objects here, null until set, but primitive ints
         * in DataBean, where they read 0.
         */
        private Object lastLoopholeLevel1;
        private Object lastLoopholeLevel2;
        private Object lastLoopholeLevel3;
        /**
         * firmStatNo, driverStatNo and vehStatNo are ints that read 0 when unset, unlike their
         * last…StatNo counterparts above, which are Objects and read null.
         */
        private int firmStatNo;
        private int driverStatNo;
        private int vehStatNo;
        /**
         * resultCode is an Object here and null until set; DataBean types the same name as int.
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

        /**
         * Returns the stored String unchanged, which may be null.
         */
        public String getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(String statYmd) {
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
         * A primitive is returned, so this never yields null; an unset row gives 0.
         */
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

        public int getFirmStatNo() {
            return firmStatNo;
        }

        public void setFirmStatNo(int firmStatNo) {
            this.firmStatNo = firmStatNo;
        }

        public int getDriverStatNo() {
            return driverStatNo;
        }

        public void setDriverStatNo(int driverStatNo) {
            this.driverStatNo = driverStatNo;
        }

        public int getVehStatNo() {
            return vehStatNo;
        }

        public void setVehStatNo(int vehStatNo) {
            this.vehStatNo = vehStatNo;
        }

        /**
         * Null until set, since the field is an Object.
         */
        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
