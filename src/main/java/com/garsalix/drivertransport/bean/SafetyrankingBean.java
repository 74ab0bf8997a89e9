/*
 * Holds a set of top-level values with an int total and a list of RowsBean entries, each mixing
 * int and double counters with many Object-typed values. Every method is a plain accessor with no
 * cross-field logic, so no count is derived here: statNo, finishNo, unfinishNo and tper are stored
 * independently and nothing keeps them consistent. The fields wtNo, wtPer, rate and resultCode are
 * declared between methods; Java resolves fields anywhere in the class body, so their position
 * changes nothing.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class SafetyrankingBean {

    private boolean result;
    private Object data;
    private String msg;
    /**
     * An int here, unlike the Object total in QueryYetBean and RewardDetailBean, so an unset total
     * reads as 0 and never null.
     */
    private int total;
    private int code;
    /**
     * Null until setRows is called; getRows hands back this same list reference, so changes made
     * through it change the bean.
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
     * Static nested and distinct from QueryYetBean.RowsBean despite the shared simple name, so
     * code importing both must qualify one.
     */
    public static class RowsBean {

        /**
         * Object here while QueryYetBean.RowsBean declares sn as int.
         */
        private Object sn;
        private int statNo;//总数
        private Object adId;
        private String orgId;
        private String orgName;
        private Object beginStatYm;
        private Object endStatYm;
        /**
         * Object here while the other row and data classes declare creationDate as long, so a
         * caller cannot assume a numeric value.
         */
        private Object creationDate;
        private Object statYm;
        private Object statYmd;
        private Object eeNo;
        private int finishNo;//完成
        private int unfinishNo;//未完成
        private Object notPrptNo;
        private Object monthChNo;
        private Object userNames;
        private Object userName;
        private Object channelId;
        private Object userMobile;
        private Object setChLength;
        private Object actualChLength;
        private Object indexP;
        /**
         * As an int it holds whole numbers only; whoever calls setTper must round or truncate a
         * fractional value first, whereas wtPer is a double and keeps fractions.
         */
        private int tper;//完成率--int 类型的数据

        public int getStatNo() {
            return statNo;
        }

        public void setStatNo(int statNo) {
            this.statNo = statNo;
        }

        /**
         * Reads wtNo, which is declared further down; this is legal because field scope covers the
         * whole class body.
         */
        public int getWtNo() {
            return wtNo;
        }

        public void setWtNo(int wtNo) {
            this.wtNo = wtNo;
        }

        /**
         * wtNo is an int count and wtPer a double, with no method linking the two.
         */
        private int wtNo;
        private double wtPer;
        private Object rate;

        public double getWtPer() {
            return wtPer;
        }

        public void setWtPer(double wtPer) {
            this.wtPer = wtPer;
        }

        private Object resultCode;

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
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

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getStatYm() {
            return statYm;
        }

        public void setStatYm(Object statYm) {
            this.statYm = statYm;
        }

        public Object getStatYmd() {
            return statYmd;
        }

        public void setStatYmd(Object statYmd) {
            this.statYmd = statYmd;
        }

        public Object getEeNo() {
            return eeNo;
        }

        public void setEeNo(Object eeNo) {
            this.eeNo = eeNo;
        }

        /**
         * Returns the stored value only; it is not computed from statNo or unfinishNo, so the
         * three can disagree if set inconsistently.
         */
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

        public Object getNotPrptNo() {
            return notPrptNo;
        }

        public void setNotPrptNo(Object notPrptNo) {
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

        public int getTper() {
            return tper;
        }

        public void setTper(int tper) {
            this.tper = tper;
        }

        /**
         * rate is Object and separate from tper and wtPer; setting any one of the three leaves the
         * others unchanged.
         */
        public Object getRate() {
            return rate;
        }

        public void setRate(Object rate) {
            this.rate = rate;
        }

        public Object getResultCode() {
            return resultCode;
        }

        /**
         * Stores the argument as given, including null, replacing any earlier value.
         */
        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
