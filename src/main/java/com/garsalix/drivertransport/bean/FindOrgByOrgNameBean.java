/*
 * Holds a list of RowsBean records beside status fields: a boolean result, an int code, and Object
 * msg, data and total. Unlike FindForfgnBean, where data is typed and rows is Object, here rows is
 * a typed List and data is untyped. Each member is a private field whose getter/setter pair stores
 * and returns the reference unchanged, with no validation and no required call order. Unset fields
 * keep Java defaults: false for result, 0 for code and for each row's ftId, and null for
 * everything else, including rows.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class FindOrgByOrgNameBean {

    private Object total;
    private Object data;
    private int code;
    /**
     * msg is Object here, while FindForfgnBean declares it String, so a reader must not assume a
     * String without checking.
     */
    private Object msg;
    private boolean result;
    /**
     * An empty list and null are different states: an empty list means rows were set with no
     * entries, while null means setRows was never called or was given null.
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
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every later getRows call; before setRows it is null, so iterating needs a null check.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Most RowsBean fields are Object so they can hold null. adId, orgId and orgName are String,
     * and ftId is the only primitive, reading back 0 when unset.
     */
    public static class RowsBean {

        private String adId;
        private Object adName;
        private Object blNo;
        private Object blRegDate;
        private Object channelId;
        private Object channelName;
        private Object comments;
        /**
         * Contacts are four fixed, numbered name/phone pairs rather than a collection, so a fifth
         * contact has no field. Each name and phone is set independently, so a name can be stored
         * without its phone.
         */
        private Object contactName1;
        private Object contactName2;
        private Object contactName3;
        private Object contactName4;
        private Object contactPhone1;
        private Object contactPhone2;
        private Object contactPhone3;
        private Object contactPhone4;
        private Object creationDate;
        private Object emerPlateNo;
        private Object estbDate;
        private Object fnId;
        private Object fnName;
        private int ftId;
        private Object ftName;
        private Object ihVeMark;
        private Object lastYearIncome;
        private Object legalName;
        private Object legalPhone;
        private Object mark;
        private Object officeAddress;
        private Object orgAddress;
        private Object orgDesc;
        private String orgId;
        private String orgName;
        private Object orgShortName;
        /**
         * orgType is Object here but int in FindForfgnBean.DataBean, so a caller moving the value
         * between the two must convert it.
         */
        private Object orgType;
        /**
         * Each row has its own resultCode, separate from the outer code field; this class never
         * keeps the two in step.
         */
        private Object resultCode;
        private Object userAccount;
        /**
         * userId is Object here while FindForfgnBean.DataBean declares it String, so a value taken
         * from a row needs a type check before it is used as text.
         */
        private Object userId;
        private Object userMark;
        private Object userPwd;

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public Object getOrgType() {
            return orgType;
        }

        public void setOrgType(Object orgType) {
            this.orgType = orgType;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public Object getAdName() {
            return adName;
        }

        public void setAdName(Object adName) {
            this.adName = adName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public Object getOrgShortName() {
            return orgShortName;
        }

        public void setOrgShortName(Object orgShortName) {
            this.orgShortName = orgShortName;
        }

        public Object getBlNo() {
            return blNo;
        }

        public void setBlNo(Object blNo) {
            this.blNo = blNo;
        }

        public Object getBlRegDate() {
            return blRegDate;
        }

        public void setBlRegDate(Object blRegDate) {
            this.blRegDate = blRegDate;
        }

        public Object getLastYearIncome() {
            return lastYearIncome;
        }

        public void setLastYearIncome(Object lastYearIncome) {
            this.lastYearIncome = lastYearIncome;
        }

        public Object getEmerPlateNo() {
            return emerPlateNo;
        }

        public void setEmerPlateNo(Object emerPlateNo) {
            this.emerPlateNo = emerPlateNo;
        }

        public Object getOrgAddress() {
            return orgAddress;
        }

        public void setOrgAddress(Object orgAddress) {
            this.orgAddress = orgAddress;
        }

        public Object getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(Object officeAddress) {
            this.officeAddress = officeAddress;
        }

        public Object getContactName1() {
            return contactName1;
        }

        public void setContactName1(Object contactName1) {
            this.contactName1 = contactName1;
        }

        public Object getContactPhone1() {
            return contactPhone1;
        }

        public void setContactPhone1(Object contactPhone1) {
            this.contactPhone1 = contactPhone1;
        }

        public Object getContactName2() {
            return contactName2;
        }

        public void setContactName2(Object contactName2) {
            this.contactName2 = contactName2;
        }

        public Object getContactPhone2() {
            return contactPhone2;
        }

        public void setContactPhone2(Object contactPhone2) {
            this.contactPhone2 = contactPhone2;
        }

        public Object getContactName3() {
            return contactName3;
        }

        public void setContactName3(Object contactName3) {
            this.contactName3 = contactName3;
        }

        public Object getContactPhone3() {
            return contactPhone3;
        }

        public void setContactPhone3(Object contactPhone3) {
            this.contactPhone3 = contactPhone3;
        }

        public Object getContactName4() {
            return contactName4;
        }

        public void setContactName4(Object contactName4) {
            this.contactName4 = contactName4;
        }

        public Object getContactPhone4() {
            return contactPhone4;
        }

        public void setContactPhone4(Object contactPhone4) {
            this.contactPhone4 = contactPhone4;
        }

        /**
         * Unlike its neighbours, ftId is an int, so getFtId cannot report a missing value: an
         * unset row and a row set to 0 read the same.
         */
        public int getFtId() {
            return ftId;
        }

        public void setFtId(int ftId) {
            this.ftId = ftId;
        }

        public Object getFtName() {
            return ftName;
        }

        public void setFtName(Object ftName) {
            this.ftName = ftName;
        }

        public Object getFnId() {
            return fnId;
        }

        public void setFnId(Object fnId) {
            this.fnId = fnId;
        }

        public Object getFnName() {
            return fnName;
        }

        public void setFnName(Object fnName) {
            this.fnName = fnName;
        }

        public Object getEstbDate() {
            return estbDate;
        }

        public void setEstbDate(Object estbDate) {
            this.estbDate = estbDate;
        }

        public Object getLegalName() {
            return legalName;
        }

        public void setLegalName(Object legalName) {
            this.legalName = legalName;
        }

        public Object getLegalPhone() {
            return legalPhone;
        }

        public void setLegalPhone(Object legalPhone) {
            this.legalPhone = legalPhone;
        }

        public Object getOrgDesc() {
            return orgDesc;
        }

        public void setOrgDesc(Object orgDesc) {
            this.orgDesc = orgDesc;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        /**
         * The field here is ihVeMark with a capital V, while FindForfgnBean.DataBean spells it
         * ihveMark, so code copying between the two must use both spellings.
         */
        public Object getIhVeMark() {
            return ihVeMark;
        }

        public void setIhVeMark(Object ihVeMark) {
            this.ihVeMark = ihVeMark;
        }

        /**
         * mark is Object here but int in FindForfgnBean.DataBean, so it reads back null rather
         * than 0 when it was never set.
         */
        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(Object userAccount) {
            this.userAccount = userAccount;
        }

        /**
         * userPwd is held as an untyped reference and returned unchanged; this class applies no
         * transformation to it.
         */
        public Object getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(Object userPwd) {
            this.userPwd = userPwd;
        }

        public Object getUserMark() {
            return userMark;
        }

        public void setUserMark(Object userMark) {
            this.userMark = userMark;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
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
    }
}
