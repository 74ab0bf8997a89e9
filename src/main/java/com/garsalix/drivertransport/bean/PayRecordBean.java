/*
 * Holds one paged reply as plain mutable state: a result flag, a numeric code, a message, an
 * untyped data slot, a total and a list of RowsBean records, each a flat set of fields. Nothing
 * here computes or checks values. Every getter returns exactly what the matching setter last
 * stored, and a field never set keeps the Java default of false, 0 or null. The outer object keeps
 * the rows list only by reference, so code that fills rows and code that reads them share one list
 * object.
 */
package com.garsalix.drivertransport.bean;

import java.math.BigInteger;
import java.util.List;

public class PayRecordBean {

    /**
     * Read through isResult rather than getResult, the JavaBean form for a boolean property; it
     * stays false until setResult is called, so a reply that was never filled in reads false.
     */
    private boolean result;
    /**
     * Declared as Object, so any value can be stored here; readers have to test its runtime type
     * before casting, and it is null until set.
     */
    private Object data;
    private String msg;
    /**
     * Kept apart from rows: nothing here ties it to rows.size(), so with a total of 40 the list
     * may still hold 10 entries, or none.
     */
    private int total;
    private int code;
    /**
     * Null, not an empty list, until setRows runs, so a loop over getRows() needs a null check
     * first.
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

    /**
     * Stores the caller's list itself; later adds or removes on that list show up through getRows
     * without another call here.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record of the rows list. Most members are typed Object and take any value, including
     * null; only sn, tWay, amount, billDesc, topUpAmount, buyAmount and updateDate have concrete
     * types.
     */
    public static class RowsBean {

        /**
         * BigInteger has no fixed width, so a value above Long.MAX_VALUE, 9223372036854775807,
         * still fits without overflow; unlike the primitive fields it is null until set.
         */
        private BigInteger sn;
        private Object snStr;
        private Object stId;
        private Object fromOrgId;
        private Object orgId;
        private Object adId;
        private Object orgName;
        private Object userId;
        private Object userName;
        /**
         * A primitive int defaulting to 0, so a record where it was never set cannot be told from
         * one set to 0. Its accessors are getTWay and setTWay, and under the JavaBean rule a name
         * whose first two letters are capitals keeps its case, so bean tools name this property
         * TWay, not tWay.
         */
        private int tWay;
        /**
         * Held as a binary double, so decimal amounts are approximate: 0.1 + 0.2 gives
         * 0.30000000000000004, and sums of many amounts can drift by such fractions.
         */
        private double amount;
        private String billDesc;
        private Object tNo;
        private Object dateNo;
        private Object beginDate;
        private Object endDate;
        private Object chpSn;
        private Object beginUpdateDate;
        private Object endUpdateDate;
        private Object tType;
        private Object prodId;
        private Object productName;
        /**
         * Unlike amount, this and buyAmount are whole ints; an int tops out at 2147483647 and
         * wraps to a negative number past that.
         */
        private int topUpAmount;
        private int buyAmount;
        private Object fchSn;
        private Object utpSn;
        private Object buyNo;
        private Object chNo;
        /**
         * A long, so it holds values beyond the int range; it reads 0 until set rather than null.
         */
        private long updateDate;
        private Object resultCode;
        private Object xmlStr;
        private Object maxEeNo;
        private Object tpSn;
        private Object comments;
        private Object pfType;
        private Object channelid;
        private Object eNo;
        /**
         * This and the three fields below are Object, not numbers, so arithmetic on them needs a
         * cast or conversion after checking what was stored.
         */
        private Object inAmount;
        private Object outAmount;
        private Object costAmount;
        private Object expenseAmount;
        private Object salesman;

        /**
         * Returns the stored BigInteger itself; BigInteger is immutable, so a caller cannot change
         * sn through the returned value.
         */
        public BigInteger getSn() {
            return sn;
        }

        public void setSn(BigInteger sn) {
            this.sn = sn;
        }

        public Object getSnStr() {
            return snStr;
        }

        public void setSnStr(Object snStr) {
            this.snStr = snStr;
        }

        public Object getStId() {
            return stId;
        }

        public void setStId(Object stId) {
            this.stId = stId;
        }

        public Object getFromOrgId() {
            return fromOrgId;
        }

        public void setFromOrgId(Object fromOrgId) {
            this.fromOrgId = fromOrgId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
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

        public int getTWay() {
            return tWay;
        }

        public void setTWay(int tWay) {
            this.tWay = tWay;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getBillDesc() {
            return billDesc;
        }

        public void setBillDesc(String billDesc) {
            this.billDesc = billDesc;
        }

        public Object getTNo() {
            return tNo;
        }

        public void setTNo(Object tNo) {
            this.tNo = tNo;
        }

        public Object getDateNo() {
            return dateNo;
        }

        public void setDateNo(Object dateNo) {
            this.dateNo = dateNo;
        }

        public Object getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(Object beginDate) {
            this.beginDate = beginDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public Object getChpSn() {
            return chpSn;
        }

        public void setChpSn(Object chpSn) {
            this.chpSn = chpSn;
        }

        public Object getBeginUpdateDate() {
            return beginUpdateDate;
        }

        public void setBeginUpdateDate(Object beginUpdateDate) {
            this.beginUpdateDate = beginUpdateDate;
        }

        public Object getEndUpdateDate() {
            return endUpdateDate;
        }

        public void setEndUpdateDate(Object endUpdateDate) {
            this.endUpdateDate = endUpdateDate;
        }

        public Object getTType() {
            return tType;
        }

        public void setTType(Object tType) {
            this.tType = tType;
        }

        public Object getProdId() {
            return prodId;
        }

        public void setProdId(Object prodId) {
            this.prodId = prodId;
        }

        public Object getProductName() {
            return productName;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public int getTopUpAmount() {
            return topUpAmount;
        }

        public void setTopUpAmount(int topUpAmount) {
            this.topUpAmount = topUpAmount;
        }

        public int getBuyAmount() {
            return buyAmount;
        }

        public void setBuyAmount(int buyAmount) {
            this.buyAmount = buyAmount;
        }

        public Object getFchSn() {
            return fchSn;
        }

        public void setFchSn(Object fchSn) {
            this.fchSn = fchSn;
        }

        public Object getUtpSn() {
            return utpSn;
        }

        public void setUtpSn(Object utpSn) {
            this.utpSn = utpSn;
        }

        public Object getBuyNo() {
            return buyNo;
        }

        public void setBuyNo(Object buyNo) {
            this.buyNo = buyNo;
        }

        public Object getChNo() {
            return chNo;
        }

        public void setChNo(Object chNo) {
            this.chNo = chNo;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getXmlStr() {
            return xmlStr;
        }

        public void setXmlStr(Object xmlStr) {
            this.xmlStr = xmlStr;
        }

        public Object getMaxEeNo() {
            return maxEeNo;
        }

        public void setMaxEeNo(Object maxEeNo) {
            this.maxEeNo = maxEeNo;
        }

        public Object getTpSn() {
            return tpSn;
        }

        public void setTpSn(Object tpSn) {
            this.tpSn = tpSn;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public Object getPfType() {
            return pfType;
        }

        public void setPfType(Object pfType) {
            this.pfType = pfType;
        }

        public Object getChannelid() {
            return channelid;
        }

        public void setChannelid(Object channelid) {
            this.channelid = channelid;
        }

        public Object getENo() {
            return eNo;
        }

        public void setENo(Object eNo) {
            this.eNo = eNo;
        }

        public Object getInAmount() {
            return inAmount;
        }

        public void setInAmount(Object inAmount) {
            this.inAmount = inAmount;
        }

        public Object getOutAmount() {
            return outAmount;
        }

        public void setOutAmount(Object outAmount) {
            this.outAmount = outAmount;
        }

        public Object getCostAmount() {
            return costAmount;
        }

        public void setCostAmount(Object costAmount) {
            this.costAmount = costAmount;
        }

        public Object getExpenseAmount() {
            return expenseAmount;
        }

        public void setExpenseAmount(Object expenseAmount) {
            this.expenseAmount = expenseAmount;
        }

        public Object getSalesman() {
            return salesman;
        }

        public void setSalesman(Object salesman) {
            this.salesman = salesman;
        }
    }
}
