/*
 * Holds a set of top-level values (result, code, msg, data, total) together with a list of nested
 * RowsBean records, each a large set of independent properties. Every method is a plain accessor:
 * a setter stores its argument as given and the matching getter returns that same value. Nothing
 * validates, converts or derives one field from another, so setters and getters may be called in
 * any order. Most fields are typed Object, so a reader gets whatever object was stored and must
 * check its runtime type before casting. Primitive fields read as false or 0 until set.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so every field starts at its default (null, false
 * or 0) and is filled one setter at a time.
 */
public class QueryYetBean {

    /**
     * The boolean is read through isResult rather than getResult; an instance that was never
     * populated reports false, which looks the same as an explicit false.
     */
    private boolean result;
    private Object data;
    private String msg;
    /**
     * Typed Object here, while SafetyrankingBean declares total as int, so a caller must not
     * assume it holds a number or any particular numeric class.
     */
    private Object total;
    /**
     * A primitive int, so an unset code and an explicit 0 cannot be told apart.
     */
    private int code;
    /**
     * Stays null until setRows is called; callers iterating it must check for null first.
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
     * Returns the stored list reference itself, not a copy, so adding to or clearing the returned
     * list changes what this bean holds.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so it can be created without a QueryYetBean instance. It is a separate type
     * from SafetyrankingBean.RowsBean despite the same simple name, so code using both must
     * qualify at least one.
     */
    public static class RowsBean {

        /**
         * An int here but Object in SafetyrankingBean.RowsBean, so the same-named value has
         * different types in the two row classes.
         */
        private int sn;
        private Object ftId;
        private Object orgId;
        private Object channelId;
        private Object examObject;
        private Object userId;
        private Object userName;
        private Object beeUserId;
        /**
         * The numbered pairs (beeUserId and beeUserId2, vId and vId2, vin and vin2, beeUserQcNo
         * and beeUserQcNo2, beeUserSignPicUrl and beeUserSignPicUrl2) are separate fields with no
         * link: setting one leaves its partner unchanged.
         */
        private Object beeUserId2;
        /**
         * A String, while its partner beeUserName2 is Object, so code treating both alike needs a
         * cast or a type check on the second one.
         */
        private String beeUserName;
        private Object beeUserName2;
        private String beeUserMobile;
        private Object beeUserQcNo;
        private Object beeUserQcNo2;
        private Object vId;
        private Object vId2;
        private Object examAddress;
        /**
         * Five separate fields rather than a list; code that wants every photo value must call all
         * five getters and skip the nulls itself.
         */
        private Object photoUrl1;
        private Object photoUrl2;
        private Object photoUrl3;
        private Object photoUrl4;
        private Object photoUrl5;
        /**
         * Only three fields of this class are primitives (sn, creationDate, passMark); this one
         * reads 0 until set, and 0 is indistinguishable from a real zero.
         */
        private long creationDate;
        private Object dateStr;
        /**
         * Only beeUserName, beeUserMobile and plateNo are typed String; all other non-primitive
         * fields in this class are Object.
         */
        private String plateNo;
        private Object vin;
        private Object vin2;
        /**
         * The userL* and userLoopholes fields are typed Object, so whether each holds a single
         * value, a map or a collection is not fixed by this class.
         */
        private Object userLExamUsers;
        private Object userLExamItems;
        private Object userLoopholes;
        private Object userLExamItemDto;
        /**
         * beginCreationDate and endCreationDate are Object, unlike the long creationDate, so the
         * three date-like values need different handling.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object orgName;
        private Object cUserName;
        private Object resultCode;
        private Object deptName;
        private Object cDeptUserName;
        /**
         * Primitive int, so an unset passMark reads as 0.
         */
        private int passMark;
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
        private Object dProblemDesc;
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

        /**
         * Returns the primitive directly, so unlike the Object getters it never yields null.
         */
        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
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
         * The accessor capitalizes the letter after the prefix (getVId for field vId); getVId2,
         * getCUserName, getCDeptUserName, getDProblemDesc and getDDesc follow the same spelling,
         * so a case-sensitive search by field name will not find them.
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

        /**
         * Returns the primitive long, so no null check is needed, but a value never set reads as
         * 0.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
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

        /**
         * Typed Object like its neighbours, so the stored value is handed back uncast and the
         * caller decides how to read it.
         */
        public Object getUserLExamItemDto() {
            return userLExamItemDto;
        }

        public void setUserLExamItemDto(Object userLExamItemDto) {
            this.userLExamItemDto = userLExamItemDto;
        }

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
         * Returns the stored int as is; no range is enforced by setPassMark, so negative or very
         * large values pass through.
         */
        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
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
         * The five spotCheck* fields are set one by one; no method keeps them consistent, so a
         * caller can set a date without a user or description.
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

        /**
         * examItemType and examItem are independent Object fields; setting one does not check or
         * clear the other.
         */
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

        public Object getOnEMark() {
            return onEMark;
        }

        /**
         * Stores the argument as given, including null, and replaces any earlier value.
         */
        public void setOnEMark(Object onEMark) {
            this.onEMark = onEMark;
        }
    }
}
