/*
 * Holds a second record with the same outer shape (result flag, code, message, untyped data, total
 * and a rows list) but a different row type. Most row fields are Object-typed, a few counters are
 * ints and one is a double. Accessors only store and return fields, so values come back unchanged
 * and lists are shared by reference. Fields never set keep false, 0, 0.0 or null.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class LearningConditionitemBean {

    private boolean result;
    private Object data;
    /**
     * Typed as Object here, unlike the String msg of LearnRecordBean, so a reader must check for
     * null and the runtime type before treating it as text.
     */
    private Object msg;
    /**
     * Independent of rows: a total of 40 alongside 20 rows is stored as given, and no method
     * reconciles them.
     */
    private int total;
    private int code;
    /**
     * Null until setRows is called, so callers must check it before iterating.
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

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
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

    /**
     * Returns the stored list itself, so edits through the result change this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A distinct type from LearnRecordBean.RowsBean despite the same simple name; importing both
     * nested types by simple name in one class would clash, so refer to them through their outer
     * class.
     */
    public static class RowsBean {

        private int sn;
        private Object adId;
        /**
         * A String here but an Object in LearnRecordBean.RowsBean, so moving a value between the
         * two needs a conversion.
         */
        private String orgId;
        private String orgName;
        /**
         * beginStatYm and endStatYm are Object-typed while statYm is a String, and nothing checks
         * that the two ends bracket statYm.
         */
        private Object beginStatYm;
        private Object endStatYm;
        private long creationDate;
        private String statYm;
        private Object statYmd;
        /**
         * eeNo, finishNo, unfinishNo and notPrptNo are separate ints set one by one; nothing ties
         * them together, so values such as 10, 7 and 5 for the first three are stored even though
         * 7 + 5 is not 10.
         */
        private int eeNo;
        private int finishNo;
        private int unfinishNo;
        private int notPrptNo;
        private Object monthChNo;
        private Object userNames;
        private Object userName;
        private Object channelId;
        private Object userMobile;
        /**
         * Object-typed here, unlike the int of the same name in LearnRecordBean.RowsBean, so an
         * unset value is null rather than 0, and arithmetic needs a null check and a cast.
         */
        private Object setChLength;
        private Object actualChLength;
        private Object indexP;
        /**
         * The only double in the row; it defaults to 0.0 and is stored without rounding, so
         * setTper(0.125) reads back as 0.125.
         */
        private double tper;
        private Object rate;
        private Object resultCode;
        /**
         * This field and the five after it are Object-typed and start null; nothing here gives
         * them a shape, so readers must test each value's runtime type.
         */
        private Object allOrgs;
        private Object inOrgs;
        private Object finishOrgs;
        private Object allUsers;
        private Object allEeNo;
        private Object inUsers;
        private Object finishUsers;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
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

        public Object getBeginStatYm() {
            return beginStatYm;
        }

        public void setBeginStatYm(Object beginStatYm) {
            this.beginStatYm = beginStatYm;
        }

        public Object getEndStatYm() {
            return endStatYm;
        }

        public void setEndStatYm(Object endStatYm) {
            this.endStatYm = endStatYm;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getStatYm() {
            return statYm;
        }

        public void setStatYm(String statYm) {
            this.statYm = statYm;
        }

        public Object getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(Object statYmd) {
            this.statYmd = statYmd;
        }

        public int getEeNo() {
            return eeNo;
        }

        public void setEeNo(int eeNo) {
            this.eeNo = eeNo;
        }

        public int getFinishNo() {
            return finishNo;
        }

        public void setFinishNo(int finishNo) {
            this.finishNo = finishNo;
        }

        public int getUnfinishNo() {
            return unfinishNo;
        }

        public void setUnfinishNo(int unfinishNo) {
            this.unfinishNo = unfinishNo;
        }

        public int getNotPrptNo() {
            return notPrptNo;
        }

        public void setNotPrptNo(int notPrptNo) {
            this.notPrptNo = notPrptNo;
        }

        public Object getMonthChNo() {
            return monthChNo;
        }

        public void setMonthChNo(Object monthChNo) {
            this.monthChNo = monthChNo;
        }

        public Object getUserNames() {
            return userNames;
        }

        public void setUserNames(Object userNames) {
            this.userNames = userNames;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }

        public Object getSetChLength() {
            return setChLength;
        }

        public void setSetChLength(Object setChLength) {
            this.setChLength = setChLength;
        }

        public Object getActualChLength() {
            return actualChLength;
        }

        public void setActualChLength(Object actualChLength) {
            this.actualChLength = actualChLength;
        }

        public Object getIndexP() {
            return indexP;
        }

        public void setIndexP(Object indexP) {
            this.indexP = indexP;
        }

        /**
         * Returns the double as stored; an unset row yields 0.0, the same as an explicit zero.
         */
        public double getTper() {
            return tper;
        }

        public void setTper(double tper) {
            this.tper = tper;
        }

        public Object getRate() {
            return rate;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getAllOrgs() {
            return allOrgs;
        }

        public void setAllOrgs(Object allOrgs) {
            this.allOrgs = allOrgs;
        }

        public Object getInOrgs() {
            return inOrgs;
        }

        public void setInOrgs(Object inOrgs) {
            this.inOrgs = inOrgs;
        }

        public Object getFinishOrgs() {
            return finishOrgs;
        }

        public void setFinishOrgs(Object finishOrgs) {
            this.finishOrgs = finishOrgs;
        }

        public Object getAllUsers() {
            return allUsers;
        }

        public void setAllUsers(Object allUsers) {
            this.allUsers = allUsers;
        }

        public Object getAllEeNo() {
            return allEeNo;
        }

        public void setAllEeNo(Object allEeNo) {
            this.allEeNo = allEeNo;
        }

        public Object getInUsers() {
            return inUsers;
        }

        public void setInUsers(Object inUsers) {
            this.inUsers = inUsers;
        }

        public Object getFinishUsers() {
            return finishUsers;
        }

        public void setFinishUsers(Object finishUsers) {
            this.finishUsers = finishUsers;
        }
    }
}
