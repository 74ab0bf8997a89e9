/*
 * Holds one query response as plain mutable state: a boolean result flag, an int code, a String
 * message, untyped data and total values, and a list of RowsBean records that carry many mostly
 * untyped attributes. No method computes anything. Each getter returns exactly the value or
 * reference its setter last stored, and nothing is validated, copied or defaulted beyond Java's
 * own field defaults. No call order is required, but reference fields that were never set read as
 * null, and the two primitives read as false and 0.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * It has no declared constructor, so the implicit no-argument one leaves result false, code 0 and
 * every reference field null until the matching setter runs.
 */
public class QueryNotBean {

    /**
     * This is a primitive, so an instance whose result was never set reads false, and a reader
     * cannot tell that apart from an explicitly stored false.
     */
    private boolean result;
    /**
     * Declared as Object, so any value is kept as-is with its runtime type. For example, an
     * Integer 5 passed to setData comes back from getData as that same Integer, and the caller
     * must cast it before using it as a number.
     */
    private Object data;
    private String msg;
    /**
     * total is untyped like data, not numeric, so arithmetic or comparison on it needs an
     * instanceof check and a cast at the call site.
     */
    private Object total;
    /**
     * Primitive int, so an unset code reads 0, exactly like a code explicitly set to 0.
     */
    private int code;
    /**
     * Stays null until setRows is called, so callers iterating getRows() must check for null
     * first. An empty list and a missing list are different states here.
     */
    private List<RowsBean> rows;

    /**
     * Uses the "is" prefix because the property is a primitive boolean. java.beans introspection
     * pairs isResult with setResult as the single property "result".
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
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
     * Returns the very list object that setRows stored, not a copy. Adding or removing elements
     * through the returned list changes what every later getRows call on this instance sees.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's reference rather than copying it, so later changes the caller makes to
     * that list show through getRows. A null argument is stored as null.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing QueryNotBean. It can be
     * created on its own with new QueryNotBean.RowsBean(), and its fields all start null.
     */
    public static class RowsBean {
        /**
         * Only beeUserName, beeUserMobile and plateNo are typed String in this class. Every other
         * field is Object, so its getter and setter accept and return any value, and the caller
         * must cast.
         */
        private Object sn;
        private Object ftId;
        private Object orgId;
        private Object channelId;
        private Object examObject;
        private Object userId;
        private Object userName;
        private Object beeUserId;
        private Object beeUserId2;
        /**
         * beeUserName is a String while beeUserName2 is an Object. Code that handles the pair must
         * treat the second as untyped even when it carries the same kind of value.
         */
        private String beeUserName;
        private Object beeUserName2;
        /**
         * Typed String, so a caller assigning a non-String value gets a compile error here, unlike
         * the neighbouring Object fields.
         */
        private String beeUserMobile;
        private Object beeUserQcNo;
        private Object beeUserQcNo2;
        /**
         * A field whose second letter is a capital affects bean introspection. For getVId,
         * java.beans.Introspector strips "get" to get "VId", sees that the first two letters are
         * both capitals and keeps "VId", so the derived property name differs from the field name
         * vId.
         */
        private Object vId;
        private Object vId2;
        private Object examAddress;
        private Object photoUrl1;
        private Object photoUrl2;
        private Object photoUrl3;
        private Object photoUrl4;
        private Object photoUrl5;
        private Object creationDate;
        private Object dateStr;
        /**
         * plateNo is String, while vin and vin2 below are Object, so the two identifying fields of
         * a row are typed differently.
         */
        private String plateNo;
        private Object vin;
        private Object vin2;
        private Object userLExamUsers;
        private Object userLExamItems;
        private Object userLoopholes;
        private Object userLExamItemDto;
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object orgName;
        /**
         * The same introspection rule as vId applies. getCUserName yields the property
         * "CUserName", while the field is cUserName.
         */
        private Object cUserName;
        private Object resultCode;
        private Object deptName;
        /**
         * getCDeptUserName likewise yields the property "CDeptUserName" under java.beans
         * introspection, not the field's own name.
         */
        private Object cDeptUserName;
        private Object passMark;
        private Object beeUserSignPicUrl;
        private Object beeUserSignPicUrl2;
        private Object examType;
        private Object spotCheckMark;
        private Object spotCheckUserId;
        private Object spotCheckUserName;
        private Object spotCheckDate;
        private Object spotCheckDesc;
        private Object lefSn;
        private Object formName;
        private Object approvedPassenger;
        private Object actualPassenger;
        private Object fromAddr;
        private Object toAddr;
        private Object midwayStop;
        private Object leFormName;
        /**
         * dProblemDesc follows the same pattern. Its getter getDProblemDesc maps to the property
         * "DProblemDesc".
         */
        private Object dProblemDesc;
        /**
         * getDDesc maps to the property "DDesc" by the same two-capitals rule.
         */
        private Object dDesc;
        private Object signPicUrl;
        private Object qcNo;
        private Object examItemType;
        private Object examItem;
        private Object beeOrgId;
        private Object beeOrgName;
        private Object issueFileContent;
        private Object loopholeDesc;
        private Object onEMark;

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
            this.sn = sn;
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

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getExamObject() {
            return examObject;
        }

        public void setExamObject(Object examObject) {
            this.examObject = examObject;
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

        public Object getBeeUserId() {
            return beeUserId;
        }

        public void setBeeUserId(Object beeUserId) {
            this.beeUserId = beeUserId;
        }

        public Object getBeeUserId2() {
            return beeUserId2;
        }

        public void setBeeUserId2(Object beeUserId2) {
            this.beeUserId2 = beeUserId2;
        }

        public String getBeeUserName() {
            return beeUserName;
        }

        public void setBeeUserName(String beeUserName) {
            this.beeUserName = beeUserName;
        }

        public Object getBeeUserName2() {
            return beeUserName2;
        }

        public void setBeeUserName2(Object beeUserName2) {
            this.beeUserName2 = beeUserName2;
        }

        public String getBeeUserMobile() {
            return beeUserMobile;
        }

        public void setBeeUserMobile(String beeUserMobile) {
            this.beeUserMobile = beeUserMobile;
        }

        public Object getBeeUserQcNo() {
            return beeUserQcNo;
        }

        public void setBeeUserQcNo(Object beeUserQcNo) {
            this.beeUserQcNo = beeUserQcNo;
        }

        public Object getBeeUserQcNo2() {
            return beeUserQcNo2;
        }

        public void setBeeUserQcNo2(Object beeUserQcNo2) {
            this.beeUserQcNo2 = beeUserQcNo2;
        }

        /**
         * Returns whatever setVId stored, with no conversion. Because the field is Object, a
         * String "12" and an Integer 12 are distinct stored values and compare unequal under
         * equals.
         */
        public Object getVId() {
            return vId;
        }

        public void setVId(Object vId) {
            this.vId = vId;
        }

        public Object getVId2() {
            return vId2;
        }

        public void setVId2(Object vId2) {
            this.vId2 = vId2;
        }

        public Object getExamAddress() {
            return examAddress;
        }

        public void setExamAddress(Object examAddress) {
            this.examAddress = examAddress;
        }

        /**
         * The five photo URLs are separate fields, not a collection. Code that needs all of them
         * must call each of the five getters, and any of them may be null independently.
         */
        public Object getPhotoUrl1() {
            return photoUrl1;
        }

        public void setPhotoUrl1(Object photoUrl1) {
            this.photoUrl1 = photoUrl1;
        }

        public Object getPhotoUrl2() {
            return photoUrl2;
        }

        public void setPhotoUrl2(Object photoUrl2) {
            this.photoUrl2 = photoUrl2;
        }

        public Object getPhotoUrl3() {
            return photoUrl3;
        }

        public void setPhotoUrl3(Object photoUrl3) {
            this.photoUrl3 = photoUrl3;
        }

        public Object getPhotoUrl4() {
            return photoUrl4;
        }

        public void setPhotoUrl4(Object photoUrl4) {
            this.photoUrl4 = photoUrl4;
        }

        public Object getPhotoUrl5() {
            return photoUrl5;
        }

        public void setPhotoUrl5(Object photoUrl5) {
            this.photoUrl5 = photoUrl5;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getDateStr() {
            return dateStr;
        }

        public void setDateStr(Object dateStr) {
            this.dateStr = dateStr;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public Object getVin() {
            return vin;
        }

        public void setVin(Object vin) {
            this.vin = vin;
        }

        public Object getVin2() {
            return vin2;
        }

        public void setVin2(Object vin2) {
            this.vin2 = vin2;
        }

        public Object getUserLExamUsers() {
            return userLExamUsers;
        }

        public void setUserLExamUsers(Object userLExamUsers) {
            this.userLExamUsers = userLExamUsers;
        }

        public Object getUserLExamItems() {
            return userLExamItems;
        }

        public void setUserLExamItems(Object userLExamItems) {
            this.userLExamItems = userLExamItems;
        }

        public Object getUserLoopholes() {
            return userLoopholes;
        }

        public void setUserLoopholes(Object userLoopholes) {
            this.userLoopholes = userLoopholes;
        }

        public Object getUserLExamItemDto() {
            return userLExamItemDto;
        }

        public void setUserLExamItemDto(Object userLExamItemDto) {
            this.userLExamItemDto = userLExamItemDto;
        }

        /**
         * beginCreationDate and endCreationDate are stored independently as Object. Nothing in
         * this class checks their type or that the begin value precedes the end value.
         */
        public Object getBeginCreationDate() {
            return beginCreationDate;
        }

        public void setBeginCreationDate(Object beginCreationDate) {
            this.beginCreationDate = beginCreationDate;
        }

        public Object getEndCreationDate() {
            return endCreationDate;
        }

        public void setEndCreationDate(Object endCreationDate) {
            this.endCreationDate = endCreationDate;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getCUserName() {
            return cUserName;
        }

        public void setCUserName(Object cUserName) {
            this.cUserName = cUserName;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getDeptName() {
            return deptName;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public Object getCDeptUserName() {
            return cDeptUserName;
        }

        public void setCDeptUserName(Object cDeptUserName) {
            this.cDeptUserName = cDeptUserName;
        }

        /**
         * passMark is untyped, so a caller testing it must first find out its runtime type. For
         * example, a Boolean and a String holding the same word are not equal.
         */
        public Object getPassMark() {
            return passMark;
        }

        public void setPassMark(Object passMark) {
            this.passMark = passMark;
        }

        public Object getBeeUserSignPicUrl() {
            return beeUserSignPicUrl;
        }

        public void setBeeUserSignPicUrl(Object beeUserSignPicUrl) {
            this.beeUserSignPicUrl = beeUserSignPicUrl;
        }

        public Object getBeeUserSignPicUrl2() {
            return beeUserSignPicUrl2;
        }

        public void setBeeUserSignPicUrl2(Object beeUserSignPicUrl2) {
            this.beeUserSignPicUrl2 = beeUserSignPicUrl2;
        }

        public Object getExamType() {
            return examType;
        }

        public void setExamType(Object examType) {
            this.examType = examType;
        }

        /**
         * The spot-check fields, from spotCheckMark through spotCheckDesc, are set separately,
         * with no rule linking them. One may be non-null while the others stay null.
         */
        public Object getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(Object spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public Object getSpotCheckUserId() {
            return spotCheckUserId;
        }

        public void setSpotCheckUserId(Object spotCheckUserId) {
            this.spotCheckUserId = spotCheckUserId;
        }

        public Object getSpotCheckUserName() {
            return spotCheckUserName;
        }

        public void setSpotCheckUserName(Object spotCheckUserName) {
            this.spotCheckUserName = spotCheckUserName;
        }

        public Object getSpotCheckDate() {
            return spotCheckDate;
        }

        public void setSpotCheckDate(Object spotCheckDate) {
            this.spotCheckDate = spotCheckDate;
        }

        public Object getSpotCheckDesc() {
            return spotCheckDesc;
        }

        public void setSpotCheckDesc(Object spotCheckDesc) {
            this.spotCheckDesc = spotCheckDesc;
        }

        public Object getLefSn() {
            return lefSn;
        }

        public void setLefSn(Object lefSn) {
            this.lefSn = lefSn;
        }

        public Object getFormName() {
            return formName;
        }

        public void setFormName(Object formName) {
            this.formName = formName;
        }

        /**
         * approvedPassenger and actualPassenger are both Object. Comparing them numerically needs
         * a cast on each side, and either may be null.
         */
        public Object getApprovedPassenger() {
            return approvedPassenger;
        }

        public void setApprovedPassenger(Object approvedPassenger) {
            this.approvedPassenger = approvedPassenger;
        }

        public Object getActualPassenger() {
            return actualPassenger;
        }

        public void setActualPassenger(Object actualPassenger) {
            this.actualPassenger = actualPassenger;
        }

        public Object getFromAddr() {
            return fromAddr;
        }

        public void setFromAddr(Object fromAddr) {
            this.fromAddr = fromAddr;
        }

        public Object getToAddr() {
            return toAddr;
        }

        public void setToAddr(Object toAddr) {
            this.toAddr = toAddr;
        }

        public Object getMidwayStop() {
            return midwayStop;
        }

        public void setMidwayStop(Object midwayStop) {
            this.midwayStop = midwayStop;
        }

        public Object getLeFormName() {
            return leFormName;
        }

        public void setLeFormName(Object leFormName) {
            this.leFormName = leFormName;
        }

        public Object getDProblemDesc() {
            return dProblemDesc;
        }

        public void setDProblemDesc(Object dProblemDesc) {
            this.dProblemDesc = dProblemDesc;
        }

        public Object getDDesc() {
            return dDesc;
        }

        public void setDDesc(Object dDesc) {
            this.dDesc = dDesc;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(Object signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getQcNo() {
            return qcNo;
        }

        public void setQcNo(Object qcNo) {
            this.qcNo = qcNo;
        }

        public Object getExamItemType() {
            return examItemType;
        }

        public void setExamItemType(Object examItemType) {
            this.examItemType = examItemType;
        }

        public Object getExamItem() {
            return examItem;
        }

        public void setExamItem(Object examItem) {
            this.examItem = examItem;
        }

        public Object getBeeOrgId() {
            return beeOrgId;
        }

        public void setBeeOrgId(Object beeOrgId) {
            this.beeOrgId = beeOrgId;
        }

        public Object getBeeOrgName() {
            return beeOrgName;
        }

        public void setBeeOrgName(Object beeOrgName) {
            this.beeOrgName = beeOrgName;
        }

        public Object getIssueFileContent() {
            return issueFileContent;
        }

        public void setIssueFileContent(Object issueFileContent) {
            this.issueFileContent = issueFileContent;
        }

        public Object getLoopholeDesc() {
            return loopholeDesc;
        }

        public void setLoopholeDesc(Object loopholeDesc) {
            this.loopholeDesc = loopholeDesc;
        }

        /**
         * Unlike getVId, this name keeps the field name under introspection. Stripping "get" gives
         * "OnEMark", whose second letter is lowercase, so it is decapitalized to "onEMark",
         * matching the field.
         */
        public Object getOnEMark() {
            return onEMark;
        }

        /**
         * Stores the reference as given, including null, replacing any earlier value with no
         * record of it.
         */
        public void setOnEMark(Object onEMark) {
            this.onEMark = onEMark;
        }
    }
}
