/*
 * Holds a response envelope with the same result/data/msg/rows/total/code layout as MineUseBean.
 * Its DataBean carries counts, identifiers and begin/end fields, plus a list of InfoLwStatNoBean
 * elements that repeat those fields and add six double per values. Every method is a plain getter
 * or setter, so no count is computed, summed or checked here. Only InfoLwStatNoBean implements
 * Serializable; the envelope and DataBean do not, so Java serialization rejects them while a
 * single element can still be written. Field types differ between DataBean and its elements, so
 * copying values across needs conversion by the caller.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, unlike MineUseBean, so writing an instance with
 * ObjectOutputStream throws NotSerializableException. A fresh instance has result false, code 0
 * and all references null.
 */
public class NewHolehotelBean {


    /**
     * An unset result reads false and an unset code reads 0, the Java defaults, which look the
     * same as those values set explicitly.
     */
    private boolean result;
    private DataBean data;
    private String msg;
    /**
     * rows and total accept any object and are returned uncast, so callers own the type check.
     */
    private Object rows;
    private Object total;
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns the stored DataBean reference, so edits made through it change this envelope; null
     * until setData runs.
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

    /**
     * Returns whatever was stored, with no conversion; nothing here ties it to the size of rows or
     * of infoLwStatNo.
     */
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
     * Static nested, so it can be built without an outer instance. It does not implement
     * Serializable, so it can't be serialized even though its list elements can.
     */
    public static class DataBean {

        /**
         * resultCode is an int here but an Object in InfoLwStatNoBean, so a missing value reads 0
         * here and null in an element.
         */
        private int resultCode;
        /**
         * adId and orgId are Strings here while ftId stays Object; in InfoLwStatNoBean all three
         * are Object.
         */
        private String adId;
        private Object ftId;
        private String orgId;
        /**
         * beginStatYmd and endStatYmd are Strings here but statYmd is Object; InfoLwStatNoBean
         * reverses this, typing statYmd as String and the begin/end pair as Object.
         */
        private String beginStatYmd;
        private String endStatYmd;
        private Object statYmd;
        private Object statNo;
        /**
         * The int count fields read 0 when never set, so a 0 can mean either an actual zero or an
         * absent value.
         */
        private int driverStatNo;
        private int vehStatNo;
        private int firmWt1No;
        private int driverWt1No;
        private int vehWt1No;
        private int firmWt2No;
        private int driverWt2No;
        private int vehWt2No;
        /**
         * The rm counts are Object here but int under the same names in InfoLwStatNoBean; for
         * example, if rmDriverWt1No is never set, getRmDriverWt1No returns null on DataBean but 0
         * on an element.
         */
        private Object rmVehWt1No;
        private Object rmVehWt2No;
        private int firmStatNo;
        private Object orgName;
        private Object wtNo;
        private Object wtPer;
        private Object rmFirmWt1No;
        private Object rmDriverWt1No;
        private Object rmFirmWt2No;
        private Object rmDriverWt2No;
        /**
         * lastFirmStatNo, lastDriverStatNo and lastVehStatNo are Object in both DataBean and its
         * elements, so they read null when unset.
         */
        private Object lastFirmStatNo;
        private Object lastDriverStatNo;
        private Object lastVehStatNo;
        /**
         * Typed list of element data; it stays null until setInfoLwStatNo runs, because no empty
         * list is created by default.
         */
        private List<InfoLwStatNoBean> infoLwStatNo;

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

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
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

        /**
         * Each int getter returns the field as set, with no bounds check, so negative values are
         * kept as given.
         */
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

        public int getFirmWt1No() {
            return firmWt1No;
        }

        public void setFirmWt1No(int firmWt1No) {
            this.firmWt1No = firmWt1No;
        }

        public int getDriverWt1No() {
            return driverWt1No;
        }

        public void setDriverWt1No(int driverWt1No) {
            this.driverWt1No = driverWt1No;
        }

        public int getVehWt1No() {
            return vehWt1No;
        }

        public void setVehWt1No(int vehWt1No) {
            this.vehWt1No = vehWt1No;
        }

        public int getFirmWt2No() {
            return firmWt2No;
        }

        public void setFirmWt2No(int firmWt2No) {
            this.firmWt2No = firmWt2No;
        }

        public int getDriverWt2No() {
            return driverWt2No;
        }

        public void setDriverWt2No(int driverWt2No) {
            this.driverWt2No = driverWt2No;
        }

        public int getVehWt2No() {
            return vehWt2No;
        }

        public void setVehWt2No(int vehWt2No) {
            this.vehWt2No = vehWt2No;
        }

        public Object getRmFirmWt1No() {
            return rmFirmWt1No;
        }

        public void setRmFirmWt1No(Object rmFirmWt1No) {
            this.rmFirmWt1No = rmFirmWt1No;
        }

        public Object getRmDriverWt1No() {
            return rmDriverWt1No;
        }

        public void setRmDriverWt1No(Object rmDriverWt1No) {
            this.rmDriverWt1No = rmDriverWt1No;
        }

        public Object getRmVehWt1No() {
            return rmVehWt1No;
        }

        public void setRmVehWt1No(Object rmVehWt1No) {
            this.rmVehWt1No = rmVehWt1No;
        }

        public Object getRmFirmWt2No() {
            return rmFirmWt2No;
        }

        public void setRmFirmWt2No(Object rmFirmWt2No) {
            this.rmFirmWt2No = rmFirmWt2No;
        }

        public Object getRmDriverWt2No() {
            return rmDriverWt2No;
        }

        public void setRmDriverWt2No(Object rmDriverWt2No) {
            this.rmDriverWt2No = rmDriverWt2No;
        }

        public Object getRmVehWt2No() {
            return rmVehWt2No;
        }

        public void setRmVehWt2No(Object rmVehWt2No) {
            this.rmVehWt2No = rmVehWt2No;
        }

        public Object getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(Object statYmd) {
            this.statYmd = statYmd;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * statNo, wtNo and wtPer are Object on both DataBean and its elements, so any value type
         * can arrive and callers cast on read.
         */
        public Object getStatNo() {
            return statNo;
        }

        public void setStatNo(Object statNo) {
            this.statNo = statNo;
        }

        public Object getWtNo() {
            return wtNo;
        }

        public void setWtNo(Object wtNo) {
            this.wtNo = wtNo;
        }

        public Object getWtPer() {
            return wtPer;
        }

        public void setWtPer(Object wtPer) {
            this.wtPer = wtPer;
        }

        /**
         * orgName is Object here though orgId is a String, so the two need different handling on
         * read.
         */
        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this DataBean;
         * callers must handle null before iterating.
         */
        public List<InfoLwStatNoBean> getInfoLwStatNo() {
            return infoLwStatNo;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * seen here too.
         */
        public void setInfoLwStatNo(List<InfoLwStatNoBean> infoLwStatNo) {
            this.infoLwStatNo = infoLwStatNo;
        }

        /**
         * Element type of infoLwStatNo, and the only class in this file that implements
         * Serializable. It repeats the DataBean fields with some types changed and adds six double
         * per fields.
         */
        public static class InfoLwStatNoBean implements Serializable {

            private Object resultCode;
            private Object statNo;
            private Object wtNo;
            private Object wtPer;
            private Object adId;
            private Object ftId;
            private Object orgId;
            private Object orgName;
            private Object beginStatYmd;
            private Object endStatYmd;
            /**
             * The stat, wt and rm counts in an element are all int, so each reads 0 when not set.
             */
            private int firmStatNo;
            private int driverStatNo;
            private int vehStatNo;
            private Object lastFirmStatNo;
            private Object lastDriverStatNo;
            private Object lastVehStatNo;
            private int firmWt1No;
            private int driverWt1No;
            private int vehWt1No;
            private int firmWt2No;
            private int driverWt2No;
            private int vehWt2No;
            private int rmFirmWt1No;
            private int rmDriverWt1No;
            private int rmVehWt1No;
            private int rmFirmWt2No;
            private int rmDriverWt2No;
            private int rmVehWt2No;
            private String statYmd;
            /**
             * Six doubles, firmStat1per through vehStat2per, exist only on elements. They are
             * stored as given and nothing here derives them from the counts, so keeping them
             * consistent with the counts is left to whoever sets them.
             */
            private double firmStat1per;
            private double driverStat1per;
            private double vehStat1per;
            private double firmStat2per;
            private double driverStat2per;
            private double vehStat2per;
            /**
             * Has the same name as DataBean's list but is typed Object, so a value here is not a
             * List<InfoLwStatNoBean> unless a caller casts it. Serializing the element requires
             * this field to be null or serializable.
             */
            private Object infoLwStatNo;

            /**
             * Reads 0.0 when never set; no rounding or scaling is applied on the way in or out.
             */
            public double getFirmStat1per() {
                return firmStat1per;
            }

            public void setFirmStat1per(double firmStat1per) {
                this.firmStat1per = firmStat1per;
            }

            public double getDriverStat1per() {
                return driverStat1per;
            }

            public void setDriverStat1per(double driverStat1per) {
                this.driverStat1per = driverStat1per;
            }

            public double getVehStat1per() {
                return vehStat1per;
            }

            public void setVehStat1per(double vehStat1per) {
                this.vehStat1per = vehStat1per;
            }

            public double getFirmStat2per() {
                return firmStat2per;
            }

            public void setFirmStat2per(double firmStat2per) {
                this.firmStat2per = firmStat2per;
            }

            public double getDriverStat2per() {
                return driverStat2per;
            }

            public void setDriverStat2per(double driverStat2per) {
                this.driverStat2per = driverStat2per;
            }

            public double getVehStat2per() {
                return vehStat2per;
            }

            public void setVehStat2per(double vehStat2per) {
                this.vehStat2per = vehStat2per;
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

            /**
             * beginStatYmd and endStatYmd are Object on an element, so a String taken from
             * DataBean can be set directly, but reading it back requires a cast.
             */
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

            /**
             * firmStatNo, driverStatNo and vehStatNo are int at both levels, so they copy between
             * DataBean and an element without conversion.
             */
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

            public int getFirmWt1No() {
                return firmWt1No;
            }

            public void setFirmWt1No(int firmWt1No) {
                this.firmWt1No = firmWt1No;
            }

            public int getDriverWt1No() {
                return driverWt1No;
            }

            public void setDriverWt1No(int driverWt1No) {
                this.driverWt1No = driverWt1No;
            }

            public int getVehWt1No() {
                return vehWt1No;
            }

            public void setVehWt1No(int vehWt1No) {
                this.vehWt1No = vehWt1No;
            }

            public int getFirmWt2No() {
                return firmWt2No;
            }

            public void setFirmWt2No(int firmWt2No) {
                this.firmWt2No = firmWt2No;
            }

            public int getDriverWt2No() {
                return driverWt2No;
            }

            public void setDriverWt2No(int driverWt2No) {
                this.driverWt2No = driverWt2No;
            }

            public int getVehWt2No() {
                return vehWt2No;
            }

            public void setVehWt2No(int vehWt2No) {
                this.vehWt2No = vehWt2No;
            }

            /**
             * The rm getters on elements return int, so reading them needs no null check, unlike
             * the Object-typed rm getters on DataBean.
             */
            public int getRmFirmWt1No() {
                return rmFirmWt1No;
            }

            public void setRmFirmWt1No(int rmFirmWt1No) {
                this.rmFirmWt1No = rmFirmWt1No;
            }

            public int getRmDriverWt1No() {
                return rmDriverWt1No;
            }

            public void setRmDriverWt1No(int rmDriverWt1No) {
                this.rmDriverWt1No = rmDriverWt1No;
            }

            public int getRmVehWt1No() {
                return rmVehWt1No;
            }

            public void setRmVehWt1No(int rmVehWt1No) {
                this.rmVehWt1No = rmVehWt1No;
            }

            public int getRmFirmWt2No() {
                return rmFirmWt2No;
            }

            public void setRmFirmWt2No(int rmFirmWt2No) {
                this.rmFirmWt2No = rmFirmWt2No;
            }

            public int getRmDriverWt2No() {
                return rmDriverWt2No;
            }

            public void setRmDriverWt2No(int rmDriverWt2No) {
                this.rmDriverWt2No = rmDriverWt2No;
            }

            public int getRmVehWt2No() {
                return rmVehWt2No;
            }

            public void setRmVehWt2No(int rmVehWt2No) {
                this.rmVehWt2No = rmVehWt2No;
            }

            /**
             * Returns the untyped infoLwStatNo value as stored; callers must check its runtime
             * type before casting.
             */
            public Object getInfoLwStatNo() {
                return infoLwStatNo;
            }

            public void setInfoLwStatNo(Object infoLwStatNo) {
                this.infoLwStatNo = infoLwStatNo;
            }

            /**
             * statYmd is a String here, unlike DataBean's Object statYmd, so copying it from
             * DataBean needs a check or conversion.
             */
            public String getStatYmd() {
                return statYmd;
            }

            public void setStatYmd(String statYmd) {
                this.statYmd = statYmd;
            }

            /**
             * Returns null rather than 0 when unset, since resultCode is an Object here.
             */
            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public Object getStatNo() {
                return statNo;
            }

            public void setStatNo(Object statNo) {
                this.statNo = statNo;
            }

            public Object getWtNo() {
                return wtNo;
            }

            public void setWtNo(Object wtNo) {
                this.wtNo = wtNo;
            }

            public Object getWtPer() {
                return wtPer;
            }

            public void setWtPer(Object wtPer) {
                this.wtPer = wtPer;
            }

            public Object getOrgName() {
                return orgName;
            }

            public void setOrgName(Object orgName) {
                this.orgName = orgName;
            }
        }
    }
}
