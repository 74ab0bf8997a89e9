/*
 * Holds a result flag, a numeric code, message and data slots, a total count and a list of per-row
 * records, each behind one plain getter and setter with no other logic. Values enter only through
 * the setters and leave only through the getters. Nothing is computed, checked or kept consistent
 * between fields, so any link between total and the number of rows, or between result and code, is
 * up to whoever fills the bean. The nested RowsBean holds the per-row values in the same style.
 * Every field keeps its Java default (false, 0, 0.0f or null) until its setter runs.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

//指定模拟训练全部
public class SpecifiedLearnAllBean {

    /**
     * result is a primitive boolean, so a bean whose setter never ran reads false, and that cannot
     * be told apart from a real false; nothing here ties it to code.
     */
    private boolean result;
    /**
     * data and msg are typed as Object, so any value stored comes back uncast; a reader must test
     * it with instanceof before casting, or a wrong guess fails with ClassCastException at the
     * cast.
     */
    private Object data;
    private Object msg;
    /**
     * total is kept apart from rows: setting total to 50 while rows holds 10 entries leaves both
     * as given, so neither value can be worked out from the other.
     */
    private int total;
    private int code;
    /**
     * rows stays null until setRows is called, so any loop over getRows() needs a null check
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
     * Returns the stored list itself, not a copy, so adding to or removing from the returned list
     * changes what this bean holds.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getRows; passing null returns the bean to its unset state.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being static, a row can be created without an outer instance. It is a distinct type from
     * SpecifiedLearnIngHomeBean.RowsBean even where field names match, so a list of one cannot be
     * passed to the other's setRows. It defines no equals or hashCode, so two rows with equal
     * fields still compare unequal and are not collapsed in a set.
     */
    public static class RowsBean {

        private int sn;
        private int stId;
        private String stName;
        private Object adId;
        private Object adName;
        private Object parentAdId;
        private Object userId;
        private Object orgId;
        /**
         * creationDate is a 64-bit long, so it holds values beyond the int range without overflow;
         * unset, it reads 0.
         */
        private long creationDate;
        private Object channelId;
        private Object channelName;
        /**
         * price is a binary float, so a value such as 0.1f is stored only approximately and a sum
         * over many rows can drift slightly; compare prices with a tolerance rather than ==.
         */
        private float price;
        private Object eeMark;
        private Object headMark;
        private Object saMark;
        private String iconUrl;
        private String iconUrl2;
        /**
         * uschSn is the only boxed Integer among the row's numbers, so it alone can be null;
         * assigning getUschSn() straight to an int throws NullPointerException when it is.
         */
        private Integer uschSn;
        /**
         * beginDate and endDate are Object here, unlike the long dates in
         * SpecifiedLearnIngHomeBean rows, so they may be null and carry no fixed type.
         */
        private Object beginDate;
        private Object endDate;
        private int chNo;
        private Object stDesc;
        private Object resultCode;
        private int finishMark;
        private int checkMark;
        private String signPicUrl;
        private int chargeMark;
        private int payMark;
        /**
         * The field starts with a lower-case t, but its accessors are spelled getTCheckMark and
         * setTCheckMark, so searches for callers must use that spelling.
         */
        private Object tCheckMark;
        private int minPer;
        private int onlyExamMark;
        private int callWay;
        private int tmenuMark;
        private int qmenuMark;
        private int peMenuMark;
        private int emenuMark;
        private int apromptMark;
        private int tphotoMark;
        private int defExamNo;
        /**
         * oneExamPrice is an int while price is a float. Adding them promotes the int, so a price
         * of 12.5f plus a oneExamPrice of 3 gives 15.5f, but the fraction is lost if the sum is
         * cast back into an int.
         */
        private int oneExamPrice;
        private int seqTMark;
        private Object fixedCost;
        private int disableMark;
        /**
         * disableDesc is not tied to disableMark; either can be set without the other.
         */
        private String disableDesc;
        private int faceRecgMark;
        private int showTrml;
        /**
         * reapplyMark and uploadMark are declared last yet have the first accessors below; member
         * order has no effect on behavior.
         */
        private int reapplyMark;
        private int uploadMark;

        public int getReapplyMark() {
            return reapplyMark;
        }

        public void setReapplyMark(int reapplyMark) {
            this.reapplyMark = reapplyMark;
        }

        public int getUploadMark() {
            return uploadMark;
        }

        public void setUploadMark(int uploadMark) {
            this.uploadMark = uploadMark;
        }

        public int getSn() {
            return sn;
        }

        /**
         * No setter in this class checks its argument, so negative numbers, empty strings and null
         * references are all stored as given.
         */
        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getStId() {
            return stId;
        }

        public void setStId(int stId) {
            this.stId = stId;
        }

        public String getStName() {
            return stName;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getAdName() {
            return adName;
        }

        public void setAdName(Object adName) {
            this.adName = adName;
        }

        public Object getParentAdId() {
            return parentAdId;
        }

        public void setParentAdId(Object parentAdId) {
            this.parentAdId = parentAdId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getChannelName() {
            return channelName;
        }

        public void setChannelName(Object channelName) {
            this.channelName = channelName;
        }

        public float getPrice() {
            return price;
        }

        /**
         * Any float is accepted, including NaN or a negative value, so range checks are left to
         * the caller.
         */
        public void setPrice(float price) {
            this.price = price;
        }

        public Object getEeMark() {
            return eeMark;
        }

        public void setEeMark(Object eeMark) {
            this.eeMark = eeMark;
        }

        public Object getHeadMark() {
            return headMark;
        }

        public void setHeadMark(Object headMark) {
            this.headMark = headMark;
        }

        public Object getSaMark() {
            return saMark;
        }

        public void setSaMark(Object saMark) {
            this.saMark = saMark;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getIconUrl2() {
            return iconUrl2;
        }

        public void setIconUrl2(String iconUrl2) {
            this.iconUrl2 = iconUrl2;
        }

        public Integer getUschSn() {
            return uschSn;
        }

        /**
         * Accepts null, which leaves the row with no value here; getUschSn then returns null too.
         */
        public void setUschSn(Integer uschSn) {
            this.uschSn = uschSn;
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

        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        public Object getStDesc() {
            return stDesc;
        }

        public void setStDesc(Object stDesc) {
            this.stDesc = stDesc;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public int getChargeMark() {
            return chargeMark;
        }

        public void setChargeMark(int chargeMark) {
            this.chargeMark = chargeMark;
        }

        public int getPayMark() {
            return payMark;
        }

        public void setPayMark(int payMark) {
            this.payMark = payMark;
        }

        public Object getTCheckMark() {
            return tCheckMark;
        }

        public void setTCheckMark(Object tCheckMark) {
            this.tCheckMark = tCheckMark;
        }

        public int getMinPer() {
            return minPer;
        }

        public void setMinPer(int minPer) {
            this.minPer = minPer;
        }

        public int getOnlyExamMark() {
            return onlyExamMark;
        }

        public void setOnlyExamMark(int onlyExamMark) {
            this.onlyExamMark = onlyExamMark;
        }

        public int getCallWay() {
            return callWay;
        }

        public void setCallWay(int callWay) {
            this.callWay = callWay;
        }

        public int getTmenuMark() {
            return tmenuMark;
        }

        public void setTmenuMark(int tmenuMark) {
            this.tmenuMark = tmenuMark;
        }

        public int getQmenuMark() {
            return qmenuMark;
        }

        public void setQmenuMark(int qmenuMark) {
            this.qmenuMark = qmenuMark;
        }

        public int getPeMenuMark() {
            return peMenuMark;
        }

        public void setPeMenuMark(int peMenuMark) {
            this.peMenuMark = peMenuMark;
        }

        public int getEmenuMark() {
            return emenuMark;
        }

        public void setEmenuMark(int emenuMark) {
            this.emenuMark = emenuMark;
        }

        public int getApromptMark() {
            return apromptMark;
        }

        public void setApromptMark(int apromptMark) {
            this.apromptMark = apromptMark;
        }

        public int getTphotoMark() {
            return tphotoMark;
        }

        public void setTphotoMark(int tphotoMark) {
            this.tphotoMark = tphotoMark;
        }

        public int getDefExamNo() {
            return defExamNo;
        }

        public void setDefExamNo(int defExamNo) {
            this.defExamNo = defExamNo;
        }

        public int getOneExamPrice() {
            return oneExamPrice;
        }

        public void setOneExamPrice(int oneExamPrice) {
            this.oneExamPrice = oneExamPrice;
        }

        public int getSeqTMark() {
            return seqTMark;
        }

        public void setSeqTMark(int seqTMark) {
            this.seqTMark = seqTMark;
        }

        public Object getFixedCost() {
            return fixedCost;
        }

        public void setFixedCost(Object fixedCost) {
            this.fixedCost = fixedCost;
        }

        /**
         * Any int is stored, so code that reads this as a yes/no flag must decide for itself how
         * to treat values other than 0 and 1.
         */
        public int getDisableMark() {
            return disableMark;
        }

        public void setDisableMark(int disableMark) {
            this.disableMark = disableMark;
        }

        public String getDisableDesc() {
            return disableDesc;
        }

        public void setDisableDesc(String disableDesc) {
            this.disableDesc = disableDesc;
        }

        public int getFaceRecgMark() {
            return faceRecgMark;
        }

        public void setFaceRecgMark(int faceRecgMark) {
            this.faceRecgMark = faceRecgMark;
        }

        public int getShowTrml() {
            return showTrml;
        }

        public void setShowTrml(int showTrml) {
            this.showTrml = showTrml;
        }
    }
}
