/*
 * Holds a nested result structure as plain mutable fields. The outer object carries a boolean
 * flag, an int code, a message string, loosely typed rows and total values, and one DataBean.
 * DataBean holds scalar string, int and Object fields plus two lists of records,
 * InfoStatLW1RecBean and InfoStatLW2RecBean, which have the same five fields but are separate
 * types. Every method is a getter or setter that reads or writes one field, so nothing is derived,
 * checked or copied and no call order is needed. Each class relies on the implicit no-argument
 * constructor, so a new instance starts with false, zero or null in every field.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class HiddendangerBean {

    /**
     * Because this is a primitive boolean, a value that was never set reads as false and cannot be
     * told apart from an explicit false.
     */
    private boolean result;
    /**
     * Stays null until setData is called, so code that reads nested values through getData must
     * check for null first.
     */
    private DataBean data;
    private String msg;
    /**
     * Typed as Object, so the value comes back exactly as it was set and a reader must test it
     * with instanceof before casting; HoleCourseBean, by contrast, types its rows as a list of
     * entries.
     */
    private Object rows;
    /**
     * Also an Object, so total can be null here, while code below is a primitive int that reads 0
     * when never set.
     */
    private Object total;
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns the stored reference, so changes made through the returned DataBean are changes to
     * this bean's data.
     */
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
     * Static nested class, so a DataBean can be built on its own and attached later through
     * setData; the same instance can be set on several outer beans, and then all of them share it.
     */
    public static class DataBean {

        /**
         * lwNo, statYmd and the three *StatNo counts also appear in each record class below, and
         * nothing here keeps these top-level copies in step with the list entries.
         */
        private int lwNo;
        private int resultCode;
        private String adId;
        /**
         * statYmd, endStatYmd and beginStatYmd are plain strings with no parsing or range check,
         * so a begin value later than the end value is kept as given.
         */
        private String statYmd;
        private String endStatYmd;
        private String beginStatYmd;
        /**
         * Both record lists are null, not empty, until their setters run, so iterate over them
         * only after a null check.
         */
        private List<InfoStatLW1RecBean> infoStatLW1Rec;
        private List<InfoStatLW2RecBean> infoStatLW2Rec;
        private String ftId;
        private String orgId;
        /**
         * orgName is an Object while orgId is a String, so reading the name back needs an
         * instanceof check or a cast.
         */
        private Object orgName;

        /**
         * The last* counters are ints of their own, stored beside firmStatNo, driverStatNo and
         * vehStatNo below; no method here relates the two sets, so any comparison between them is
         * left to the caller.
         */
        private int lastFirmLW1;
        private int lastFirmLW2;

        private int lastDriverLW1;
        private int lastDriverLW2;

        private int lastVehLW1;
        private int lastVehLW2;

        private int lastFirmStatNo;
        private int lastDriverStatNo;
        private int lastVehStatNo;

        /**
         * These eight Object fields keep whatever value and type were set and are null by default;
         * a reader cannot rely on any particular runtime class.
         */
        private Object warningObject;
        private Object warningType;
        private Object loopholeType;
        private Object loopholeItem;
        private Object liNo;
        private Object lastLoopholeLevel1;
        private Object lastLoopholeLevel2;
        private Object lastLoopholeLevel3;

        /**
         * These hold 0 until set, and 0 is also what an unset field returns, so this class cannot
         * show whether a count was ever supplied.
         */
        private int firmStatNo;
        private int driverStatNo;
        private int vehStatNo;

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

        public int getLastFirmLW1() {
            return lastFirmLW1;
        }

        public void setLastFirmLW1(int lastFirmLW1) {
            this.lastFirmLW1 = lastFirmLW1;
        }

        public int getLastFirmLW2() {
            return lastFirmLW2;
        }

        public void setLastFirmLW2(int lastFirmLW2) {
            this.lastFirmLW2 = lastFirmLW2;
        }

        public int getLastDriverLW1() {
            return lastDriverLW1;
        }

        public void setLastDriverLW1(int lastDriverLW1) {
            this.lastDriverLW1 = lastDriverLW1;
        }

        public int getLastDriverLW2() {
            return lastDriverLW2;
        }

        public void setLastDriverLW2(int lastDriverLW2) {
            this.lastDriverLW2 = lastDriverLW2;
        }

        public int getLastVehLW1() {
            return lastVehLW1;
        }

        public void setLastVehLW1(int lastVehLW1) {
            this.lastVehLW1 = lastVehLW1;
        }

        public int getLastVehLW2() {
            return lastVehLW2;
        }

        public void setLastVehLW2(int lastVehLW2) {
            this.lastVehLW2 = lastVehLW2;
        }

        public int getLastFirmStatNo() {
            return lastFirmStatNo;
        }

        public void setLastFirmStatNo(int lastFirmStatNo) {
            this.lastFirmStatNo = lastFirmStatNo;
        }

        public int getLastDriverStatNo() {
            return lastDriverStatNo;
        }

        public void setLastDriverStatNo(int lastDriverStatNo) {
            this.lastDriverStatNo = lastDriverStatNo;
        }

        public int getLastVehStatNo() {
            return lastVehStatNo;
        }

        public void setLastVehStatNo(int lastVehStatNo) {
            this.lastVehStatNo = lastVehStatNo;
        }

        public String getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(String statYmd) {
            this.statYmd = statYmd;
        }

        public int getLwNo() {
            return lwNo;
        }

        public void setLwNo(int lwNo) {
            this.lwNo = lwNo;
        }

        public String getBeginStatYmd() {
            return beginStatYmd;
        }

        public void setBeginStatYmd(String beginStatYmd) {
            this.beginStatYmd = beginStatYmd;
        }

        public String getEndStatYmd() {
            return endStatYmd;
        }

        public void setEndStatYmd(String endStatYmd) {
            this.endStatYmd = endStatYmd;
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

        public Object getLiNo() {
            return liNo;
        }

        public void setLiNo(Object liNo) {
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

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public List<InfoStatLW1RecBean> getInfoStatLW1Rec() {
            return infoStatLW1Rec;
        }

        /**
         * Stores the caller's list reference without copying it, so later additions or removals on
         * that list show through getInfoStatLW1Rec; passing null makes the getter return null
         * again.
         */
        public void setInfoStatLW1Rec(List<InfoStatLW1RecBean> infoStatLW1Rec) {
            this.infoStatLW1Rec = infoStatLW1Rec;
        }

        public List<InfoStatLW2RecBean> getInfoStatLW2Rec() {
            return infoStatLW2Rec;
        }

        /**
         * Has the same reference semantics as setInfoStatLW1Rec, and accepts only
         * InfoStatLW2RecBean elements.
         */
        public void setInfoStatLW2Rec(List<InfoStatLW2RecBean> infoStatLW2Rec) {
            this.infoStatLW2Rec = infoStatLW2Rec;
        }

        /**
         * A static nested record type whose instances are created independently of any DataBean
         * and placed into the list that setInfoStatLW1Rec stores.
         */
        public static class InfoStatLW1RecBean {

            private int lwNo;
            private String statYmd;
            private int firmStatNo;
            private int vehStatNo;
            private int driverStatNo;

            public String getStatYmd() {
                return statYmd;
            }

            public void setStatYmd(String statYmd) {
                this.statYmd = statYmd;
            }

            public int getLwNo() {
                return lwNo;
            }

            public void setLwNo(int lwNo) {
                this.lwNo = lwNo;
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
        }

        /**
         * Has the same fields and accessors as InfoStatLW1RecBean but is a distinct type, so a
         * List<InfoStatLW1RecBean> cannot be passed to setInfoStatLW2Rec; turning one into the
         * other means copying each field.
         */
        public static class InfoStatLW2RecBean {

            private int lwNo;
            private String statYmd;
            /**
             * These counts apply to this one entry; nothing in this class sums them across the
             * list or copies them into the DataBean fields with the same names.
             */
            private int firmStatNo;
            private int vehStatNo;
            private int driverStatNo;

            public String getStatYmd() {
                return statYmd;
            }

            public void setStatYmd(String statYmd) {
                this.statYmd = statYmd;
            }

            public int getLwNo() {
                return lwNo;
            }

            public void setLwNo(int lwNo) {
                this.lwNo = lwNo;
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
        }
    }
}
