/*
 * Holds one paged response whose rows are RowsBean records, each with org identifiers and names,
 * addresses, four numbered contact name and phone pairs, and account fields. Both classes only
 * store and return values: no method validates, converts or copies, and the rows list set by a
 * caller is the same object later returned. Primitive fields read false or 0 until set and
 * reference fields read null. Most row fields are Object-typed, so their runtime type depends on
 * what was stored.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class BussinessListBean {

    private boolean result;
    private Object data;
    /**
     * msg is Object here, not the String used by the other response classes, so a caller must
     * check its type before using it as text.
     */
    private Object msg;
    private int total;
    /**
     * code is an int read separately from result; nothing here keeps the two consistent.
     */
    private int code;
    /**
     * Null until setRows runs; total is a separate int and nothing here ties it to the list size,
     * so a count of 0 and a null list can occur independently.
     */
    private List<RowsBean> rows;

    /**
     * The boolean getter uses the is prefix, so JavaBeans introspection names the property result.
     */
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One row record; of its fields only orgId, orgName and ftName are String, ftId and mark are
     * int, creationDate is long, and every other field is Object.
     */
    public static class RowsBean {

        private Object adId;
        /**
         * orgId is a String here, so it keeps whatever text was stored, leading zeros included,
         * rather than a parsed number.
         */
        private String orgId;
        private Object adName;
        private String orgName;
        /**
         * orgShortName is Object while orgName is String, so the two name fields may hold values
         * of different runtime types.
         */
        private Object orgShortName;
        private Object blNo;
        private Object blRegDate;
        private Object lastYearIncome;
        private Object emerPlateNo;
        private Object orgAddress;
        private Object officeAddress;
        /**
         * Contacts are four fixed name and phone pairs, numbered 1 to 4 rather than held in a
         * list, so a fifth contact has no slot and each pair is set through its own two setters.
         */
        private Object contactName1;
        private Object contactPhone1;
        private Object contactName2;
        private Object contactPhone2;
        private Object contactName3;
        private Object contactPhone3;
        private Object contactName4;
        private Object contactPhone4;
        /**
         * ftId is an int paired with the String ftName, while fnId and fnName below are both
         * Object, so only the ft pair has fixed types.
         */
        private int ftId;
        private String ftName;
        private Object fnId;
        private Object fnName;
        private Object estbDate;
        private Object legalName;
        private Object legalPhone;
        private Object orgDesc;
        private Object comments;
        private Object ihVeMark;
        /**
         * mark is an int that reads 0 until set; no setter restricts it to particular values.
         */
        private int mark;
        private Object userId;
        /**
         * creationDate is a long that reads 0 until set and is not turned into a date here.
         */
        private long creationDate;
        private Object userAccount;
        private Object userPwd;
        private Object userMark;
        /**
         * resultCode is Object-typed, so it may hold a number, text or null depending on what was
         * stored.
         */
        private Object resultCode;
        private Object channelId;
        private Object channelName;
        private Object orgType;

        /**
         * Accessors start with orgId and orgType, out of field order; each still reads or writes
         * only its own field.
         */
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

        public int getFtId() {
            return ftId;
        }

        public void setFtId(int ftId) {
            this.ftId = ftId;
        }

        public String getFtName() {
            return ftName;
        }

        public void setFtName(String ftName) {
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

        public Object getIhVeMark() {
            return ihVeMark;
        }

        public void setIhVeMark(Object ihVeMark) {
            this.ihVeMark = ihVeMark;
        }

        /**
         * Returns the int mark as stored; an unset row gives 0.
         */
        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        /**
         * userAccount, userPwd and userMark are Object-typed and returned exactly as stored, with
         * no conversion in either direction.
         */
        public Object getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(Object userAccount) {
            this.userAccount = userAccount;
        }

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

        /**
         * channelId and channelName are separate Object fields; setting one does not update the
         * other.
         */
        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getChannelName() {
            return channelName;
        }

        /**
         * Stores the given value with no check; null is accepted and later returned by
         * getChannelName.
         */
        public void setChannelName(Object channelName) {
            this.channelName = channelName;
        }
    }
}
