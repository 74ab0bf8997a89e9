/*
 * Holds a response envelope (a result flag, message, code, and untyped rows and total) that wraps
 * one DataBean of account fields, with plain getters and setters and no logic between them.
 * Nothing here validates or converts a value: each setter stores its argument as given, null
 * included, and each getter hands back the same reference or primitive. Both classes implement
 * Serializable, so an instance can be written with Java serialization as long as every
 * Object-typed field holds null or a serializable value. Two accessor pairs in DataBean read and
 * write the same field, so a value set through one is seen through the other.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

/**
 * Outer envelope whose data field is the only typed payload, while rows and total accept any
 * object. No field is final and only the default constructor exists, so a fresh instance has
 * result false, code 0 and every reference null until the setters run.
 */
public class MineUseBean implements Serializable{


    /**
     * Primitive boolean, so an unset result reads false and a caller can't tell a reply that said
     * false from one that never set it.
     */
    private boolean result;
    private DataBean data;
    private String msg;
    /**
     * Typed Object so any value fits; callers must check and cast what they read back, and a
     * non-serializable value here makes serializing the envelope fail.
     */
    private Object rows;
    private Object total;
    /**
     * An unset code reads 0, the int default, which looks the same as an explicit 0.
     */
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the returned object
     * show up in this envelope; null when never set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference directly; passing null clears the payload, after which getData
     * returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * getRows and getTotal return whatever object was stored with no type check, so a caller
     * casting to the wrong type fails at the cast, not here.
     */
    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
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
     * Static nested, so it is built without an outer instance and can be passed around alone. It
     * implements Serializable itself, because serializing a MineUseBean whose data is non-null
     * would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Most fields are typed Object, which lets any value, including null, be stored; a reader
         * must check the runtime type before using one.
         */
        private Object adId;
        private Object adName;
        private String address;
        /**
         * balance, birthday, regDate, resultCode and userPoint are primitives and read 0 when
         * never set, while every other field reads null.
         */
        private float balance;
        private String bcNo;
        private Object bindingMark;
        /**
         * birthday and regDate are held as raw long numbers; no date conversion happens in this
         * class, so any formatting is left to callers.
         */
        private long birthday;
        private Object comments;
        private Object cur_userOrg;
        private Object cur_userPriv;
        private Object deptId;
        private Object deptName;
        private Object deptSn;
        private String dlNo;
        private Object eeMark;
        private Object entryDate;
        private Object ftId;
        private String idcNo;
        private Object ipAddress;
        private Object lastLoginDate;
        private Object maritalStatus;
        private Object mark;
        private Object minPer;
        private String nation;
        private Object oUserId;
        private Object openId;
        private Object orgId;
        private Object orgName;
        private String photoUrl;
        private Object plateNo;
        private Object politicalStatus;
        private Object post;
        private Object qcNo;
        private long regDate;
        private int resultCode;
        private Object sessionId;
        private String sex;
        private String signUrl;
        private Object tStartYm;
        private Object unitSn;
        private String userAccount;
        private String userEmail;
        private String userId;
        private Object userMark;
        private String userMobile;
        private String userName;
        private int userPoint;
        private Object userPwd;
        private Object userRank;
        private Object workNo;

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        /**
         * getoUserId/setoUserId and getOUserId/setOUserId further down both touch oUserId, so a
         * value set through either pair is read back by the other; removing one pair breaks any
         * caller that uses its spelling.
         */
        public Object getoUserId() {
            return oUserId;
        }

        public void setoUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        /**
         * gettStartYm/settStartYm and getTStartYm/setTStartYm further down share the tStartYm
         * field in the same way.
         */
        public Object gettStartYm() {
            return tStartYm;
        }

        public void settStartYm(Object tStartYm) {
            this.tStartYm = tStartYm;
        }

        public String getSignUrl() {
            return signUrl;
        }

        public void setSignUrl(String signUrl) {
            this.signUrl = signUrl;
        }

        public String getBcNo() {
            return bcNo;
        }

        public void setBcNo(String bcNo) {
            this.bcNo = bcNo;
        }

        /**
         * The balance is a float, so decimal amounts are kept in binary floating point; for
         * example, 0.1f is stored as the nearest float, not exactly 0.1.
         */
        public float getBalance() {
            return balance;
        }

        public void setBalance(float balance) {
            this.balance = balance;
        }

        public int getUserPoint() {
            return userPoint;
        }

        public void setUserPoint(int userPoint) {
            this.userPoint = userPoint;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getUserAccount() {
            return userAccount;
        }

        public void setUserAccount(String userAccount) {
            this.userAccount = userAccount;
        }

        public Object getUserPwd() {
            return userPwd;
        }

        public void setUserPwd(Object userPwd) {
            this.userPwd = userPwd;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getUserMark() {
            return userMark;
        }

        public void setUserMark(Object userMark) {
            this.userMark = userMark;
        }

        public Object getEeMark() {
            return eeMark;
        }

        public void setEeMark(Object eeMark) {
            this.eeMark = eeMark;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Second accessor for oUserId, sharing the field with getoUserId above.
         */
        public Object getOUserId() {
            return oUserId;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public Object getDeptId() {
            return deptId;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public Object getDeptName() {
            return deptName;
        }

        public void setDeptName(Object deptName) {
            this.deptName = deptName;
        }

        public Object getUnitSn() {
            return unitSn;
        }

        public void setUnitSn(Object unitSn) {
            this.unitSn = unitSn;
        }

        public Object getWorkNo() {
            return workNo;
        }

        public void setWorkNo(Object workNo) {
            this.workNo = workNo;
        }

        public String getDlNo() {
            return dlNo;
        }

        public void setDlNo(String dlNo) {
            this.dlNo = dlNo;
        }

        public Object getQcNo() {
            return qcNo;
        }

        public void setQcNo(Object qcNo) {
            this.qcNo = qcNo;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public Object getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(Object entryDate) {
            this.entryDate = entryDate;
        }

        public Object getPost() {
            return post;
        }

        public void setPost(Object post) {
            this.post = post;
        }

        public Object getUserRank() {
            return userRank;
        }

        public void setUserRank(Object userRank) {
            this.userRank = userRank;
        }

        public Object getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(Object maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public Object getPoliticalStatus() {
            return politicalStatus;
        }

        public void setPoliticalStatus(Object politicalStatus) {
            this.politicalStatus = politicalStatus;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public Object getSessionId() {
            return sessionId;
        }

        public void setSessionId(Object sessionId) {
            this.sessionId = sessionId;
        }

        public Object getIpAddress() {
            return ipAddress;
        }

        public void setIpAddress(Object ipAddress) {
            this.ipAddress = ipAddress;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(Object lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public long getRegDate() {
            return regDate;
        }

        public void setRegDate(long regDate) {
            this.regDate = regDate;
        }

        public Object getCur_userPriv() {
            return cur_userPriv;
        }

        public void setCur_userPriv(Object cur_userPriv) {
            this.cur_userPriv = cur_userPriv;
        }

        public Object getCur_userOrg() {
            return cur_userOrg;
        }

        public void setCur_userOrg(Object cur_userOrg) {
            this.cur_userOrg = cur_userOrg;
        }

        /**
         * This resultCode inside the data is a separate int from the envelope's code; nothing here
         * keeps the two in step.
         */
        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getMinPer() {
            return minPer;
        }

        public void setMinPer(Object minPer) {
            this.minPer = minPer;
        }

        public Object getOpenId() {
            return openId;
        }

        public void setOpenId(Object openId) {
            this.openId = openId;
        }

        /**
         * Second accessor for tStartYm, sharing the field with gettStartYm above.
         */
        public Object getTStartYm() {
            return tStartYm;
        }

        public void setTStartYm(Object tStartYm) {
            this.tStartYm = tStartYm;
        }

        public Object getDeptSn() {
            return deptSn;
        }

        public void setDeptSn(Object deptSn) {
            this.deptSn = deptSn;
        }

        public Object getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(Object plateNo) {
            this.plateNo = plateNo;
        }

        public Object getAdName() {
            return adName;
        }

        public void setAdName(Object adName) {
            this.adName = adName;
        }

        public Object getBindingMark() {
            return bindingMark;
        }

        public void setBindingMark(Object bindingMark) {
            this.bindingMark = bindingMark;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }
    }
}
