/*
 * Holds values in mutable fields, each with a matching getter and setter, and does no computation,
 * validation or conversion of its own. The outer class carries an int count, an int code, a
 * boolean flag, two untyped values and a list of nested RowsBean objects. Each RowsBean is itself
 * a plain holder of one row's values. Callers fill an instance through the setters in any order
 * and read it back through the getters. Nothing ties total to the size of rows, so the two can
 * disagree.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class EnterpriseLearnListBean {

    /**
     * Typed Object, so any value, including null, can be stored here. Readers must check its
     * runtime type before casting it.
     */
    private Object data;
    private Object msg;
    /**
     * Defaults to 0 until setTotal is called. It is set independently of rows, so nothing keeps it
     * equal to rows.size().
     */
    private int total;
    private int code;
    /**
     * Defaults to false. It is read through isResult, the boolean getter form, rather than through
     * a getResult method.
     */
    private boolean result;
    /**
     * Null until setRows is called. A reader that calls getRows().size() on a fresh instance gets
     * a NullPointerException.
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
     * Returns the stored list reference itself. Changes made to the returned list are visible
     * through this bean and to every other holder of that list.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the caller's list without copying it, so later edits the caller makes to that list
     * show up here too. Passing null clears the rows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so it can be created without an outer instance and holds no link to any
     * EnterpriseLearnListBean that lists it.
     */
    public static class RowsBean {

        /**
         * The int fields in this class start at 0 and the reference fields at null. A getter alone
         * therefore cannot tell an unset count from a real zero.
         */
        private int sortNo;
        private int sn;
        private Object adId;
        private String orgId;
        private String orgName;
        private String orgShortName;
        private int tphotoMark;
        /**
         * beginStatYm and endStatYm are untyped while statYm is a String. The three are stored
         * separately, and none is derived from the others.
         */
        private Object beginStatYm;
        private Object endStatYm;
        /**
         * Held as a long, so it can take values beyond the int range. No unit or conversion is
         * applied to it here.
         */
        private long creationDate;
        private String statYm;
        private Object statYmd;
        /**
         * eeNo, finishNo, unfinishNo, notPrptNo and allNeedno are stored exactly as given, and no
         * relation between them is enforced. For example, finishNo 3 and unfinishNo 2 with eeNo 9
         * is accepted as is.
         */
        private int eeNo;
        private int finishNo;
        private int unfinishNo;
        private int notPrptNo;
        private int allNeedno;
        private int spotNo;
        private Object monthChNo;
        /**
         * userNames and userName are two separate fields with separate accessors, so setting one
         * leaves the other unchanged.
         */
        private Object userNames;
        private Object userName;
        private Object channelId;
        private Object userMobile;
        private Object setChLength;
        private Object actualChLength;
        private Object indexP;
        /**
         * tper and spotPer are ints, so they cannot hold a fractional value. rate, by contrast, is
         * an Object and takes whatever is set.
         */
        private int tper;
        private int spotPer;
        private Object rate;
        private Object resultCode;
        private Object allOrgs;
        private Object inOrgs;
        private Object finishOrgs;
        private Object allUsers;
        /**
         * allEeNo is an Object while eeNo is an int. They are independent fields, and neither is
         * filled from the other.
         */
        private Object allEeNo;
        private Object inUsers;
        private Object finishUsers;

        public int getSortNo() {
            return sortNo;
        }

        public void setSortNo(int sortNo) {
            this.sortNo = sortNo;
        }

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

        public String getOrgShortName() {
            return orgShortName;
        }

        public void setOrgShortName(String orgShortName) {
            this.orgShortName = orgShortName;
        }

        public int getTphotoMark() {
            return tphotoMark;
        }

        public void setTphotoMark(int tphotoMark) {
            this.tphotoMark = tphotoMark;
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

        /**
         * Returns the raw long as stored, with no formatting.
         */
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

        public int getAllNeedno() {
            return allNeedno;
        }

        public void setAllNeedno(int allNeedno) {
            this.allNeedno = allNeedno;
        }

        public int getSpotNo() {
            return spotNo;
        }

        public void setSpotNo(int spotNo) {
            this.spotNo = spotNo;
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

        public int getTper() {
            return tper;
        }

        public void setTper(int tper) {
            this.tper = tper;
        }

        public int getSpotPer() {
            return spotPer;
        }

        public void setSpotPer(int spotPer) {
            this.spotPer = spotPer;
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
