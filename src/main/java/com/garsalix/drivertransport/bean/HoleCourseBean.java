/*
 * Holds a list-style result: a flag, a code, a message, an untyped data value, an int total and a
 * typed list of RowsBean entries. Each entry carries string and int identifiers, several
 * Object-typed values, and long and int values. Every method is a one-field getter or setter with
 * no checks or copying, so the total is not tied to the list size and each can be set without the
 * other.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class HoleCourseBean {

    private boolean result;
    /**
     * Typed as Object and null by default; a reader must check its runtime type before using it.
     */
    private Object data;
    private String msg;
    /**
     * This total is a separate int and is never compared with rows.size(), so a total of 12 next
     * to a 10-entry list is kept exactly as set.
     */
    private int total;
    private int code;
    /**
     * Null until setRows runs; the setter stores the given list reference, so changes the caller
     * later makes to that list are visible through getRows.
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
     * Static nested class, so entries are created without an outer HoleCourseBean and placed into
     * the list passed to setRows.
     */
    public static class RowsBean {

        private int sn;
        private int relSn;
        private int loopholeType;
        private Object loopholeLevel;
        /**
         * Kept as a raw long with no unit or conversion in this class, and it reads 0 when never
         * set.
         */
        private long lSubmitDate;
        private String examItemType;
        private String examItem;
        private Object orgId;
        private Object orgName;
        private Object userId;
        private Object userName;
        private Object plateNo; //车牌号
        private Object loopholeDesc;
        /**
         * The three photo values are separate Object fields, not a collection, so each one is read
         * and written through its own accessor pair.
         */
        private Object lPhotoUrl1;
        private Object lPhotoUrl2;
        private Object lPhotoUrl3;
        private Object rUserId;
        /**
         * expirationDate and expDate are two independent fields; setting one leaves the other
         * unchanged.
         */
        private Object expirationDate;
        private Object expDate;
        private Object resultCode;
        private int reformNo;

        /**
         * These two longs and the two ints below default to 0, which reads the same as a stored 0.
         */
        private long lastRDate;
        private long lastCDate;
        private int lastRMark;
        private int lastCMark;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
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

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(Object plateNo) {
            this.plateNo = plateNo;
        }

        public int getLoopholeType() {
            return loopholeType;
        }

        public void setLoopholeType(int loopholeType) {
            this.loopholeType = loopholeType;
        }

        public Object getLoopholeLevel() {
            return loopholeLevel;
        }

        public void setLoopholeLevel(Object loopholeLevel) {
            this.loopholeLevel = loopholeLevel;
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
         * Under JavaBeans introspection, a name whose first two letters are capitals keeps its
         * case, so a property-based reader sees LSubmitDate while a field-based one sees
         * lSubmitDate; the same split applies to LPhotoUrl1 to LPhotoUrl3 and RUserId.
         */
        public long getLSubmitDate() {
            return lSubmitDate;
        }

        public void setLSubmitDate(long lSubmitDate) {
            this.lSubmitDate = lSubmitDate;
        }

        public Object getLoopholeDesc() {
            return loopholeDesc;
        }

        public void setLoopholeDesc(Object loopholeDesc) {
            this.loopholeDesc = loopholeDesc;
        }

        public Object getLPhotoUrl1() {
            return lPhotoUrl1;
        }

        public void setLPhotoUrl1(Object lPhotoUrl1) {
            this.lPhotoUrl1 = lPhotoUrl1;
        }

        public Object getLPhotoUrl2() {
            return lPhotoUrl2;
        }

        public void setLPhotoUrl2(Object lPhotoUrl2) {
            this.lPhotoUrl2 = lPhotoUrl2;
        }

        public Object getLPhotoUrl3() {
            return lPhotoUrl3;
        }

        public void setLPhotoUrl3(Object lPhotoUrl3) {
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

        public Object getExpDate() {
            return expDate;
        }

        public void setExpDate(Object expDate) {
            this.expDate = expDate;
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

        public long getLastRDate() {
            return lastRDate;
        }

        public void setLastRDate(long lastRDate) {
            this.lastRDate = lastRDate;
        }

        public int getLastCMark() {
            return lastCMark;
        }

        public void setLastCMark(int lastCMark) {
            this.lastCMark = lastCMark;
        }

        public long getLastCDate() {
            return lastCDate;
        }

        public void setLastCDate(long lastCDate) {
            this.lastCDate = lastCDate;
        }

        /**
         * Here resultCode is an Object, while HiddendangerBean.DataBean stores resultCode as an
         * int, so values moved between the two need an explicit conversion.
         */
        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
