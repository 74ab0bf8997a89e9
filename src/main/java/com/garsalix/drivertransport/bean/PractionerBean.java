/*
 * Pure data holders with no logic of their own. The outer object carries a status block of flag,
 * code, message, payload and total, plus a list of RowsBean records. Each RowsBean is a flat
 * record of many attributes reached through paired getters and setters. Nothing validates,
 * converts or derives a value: every getter returns exactly what the matching setter last stored,
 * or the Java default if that setter was never called. No call order is required, but reading
 * before writing yields false, 0 or null depending on the field's type. Neither class is
 * Serializable or overrides equals, hashCode or toString.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * 从业程序的Bean
 */

public class PractionerBean {

    /**
     * Defaults to false until setResult runs, so a freshly created instance reports false from
     * isResult without any value having been received.
     */
    private boolean result;
    /**
     * Typed Object, so any value or null fits; a caller has to test the runtime type with
     * instanceof before casting, because a wrong cast throws ClassCastException at that point.
     */
    private Object data;
    /**
     * Also typed Object, unlike the String msg in PreJobTrainingBean; String.valueOf(getMsg())
     * yields the text "null" for an unset message, while calling toString() on it throws
     * NullPointerException.
     */
    private Object msg;
    /**
     * Kept independently of rows: nothing here keeps it equal to rows.size(), so total 50 with a
     * list of 10 rows, or total 0 with a null list, are both states this class allows.
     */
    private int total;
    /**
     * Primitive, so it starts at 0 and an unset code reads the same as a stored 0.
     */
    private int code;
    /**
     * Null until setRows is called; iterating getRows() on an unfilled instance throws
     * NullPointerException, while a stored empty list iterates zero times.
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
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean's rows directly.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's reference as given: later changes the caller makes to that list show
     * through getRows, and passing null puts the field back to its unset state.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so new PractionerBean.RowsBean() works without an outer instance, and a row
     * keeps no link back to the PractionerBean whose list holds it.
     */
    public static class RowsBean {

        /**
         * Most fields here are typed Object and start as null. Only orgId, userId, orgName,
         * userName, userAccount, userMobile, idcNo, plateNo and tStartYm are String, and only
         * those, plus the int and long fields, can be read without a cast.
         */
        private Object rgOrgName;
        private Object sessionId;
        private String orgId;
        private Object statMark;
        private String userId;
        private Object uvtSn;
        private Object lastLoginDate;
        private Object lastLoginTrml;
        private Object creationDate;
        private Object rgOrgId;
        private Object orgMark;
        private Object minPer;
        private Object bindingMark;
        private Object errorMsg;
        private Object errorCode;
        private String orgName;
        /**
         * scMark is one of four int fields, with voMark, userMark and mark; being primitive, each
         * starts at 0 and can never be null, so an absent value and a stored 0 look alike to a
         * reader.
         */
        private int scMark;
        private Object logDesc;
        private Object eeMark;
        private int voMark;
        private Object headMark;
        private int userMark;
        private Object resultCode;
        private Object rgUserId;
        private Object rgMark;
        private int mark;
        private Object userPoint;
        private Object vcode;
        private String userName;
        private Object updateDate;
        private Object uqpSn;
        private Object userPwd;
        private String userAccount;
        private String userMobile;
        private Object cur_userPriv;
        private Object userEmail;
        private Object oUserId;
        private Object cur_userOrg;
        private Object deptId;
        private Object deptName;
        private Object deptSn;
        private Object unitSn;
        private Object workNo;
        private Object dlNo;
        private Object dlFileNo;
        private Object dvehType;
        private Object dlFirstDate;
        private Object dlValidityDate;
        private Object bcNo;
        private Object qcNo;
        private Object sex;
        private Object birthday;
        /**
         * Held apart from birthday: nothing here derives one from the other, so setting birthday
         * leaves birthdayStr null until it is set too.
         */
        private Object birthdayStr;
        private Object entryDate;
        private Object post;
        private Object userRank;
        private Object maritalStatus;
        private Object politicalStatus;
        private Object address;
        private Object haddress;
        private Object comments;
        private Object ipAddress;
        private String idcNo;
        private Object certNo;
        private Object education;
        /**
         * The only long field; it starts at 0 and keeps any 64-bit value setRegDate receives, with
         * no conversion or range check.
         */
        private long regDate;
        private Object tmoName;
        private Object adId;
        private Object ftId;
        private Object channelId;
        private Object adName;
        private Object photoUrl;
        private String plateNo;
        private Object color;
        private Object vin;
        private String tStartYm;
        private Object openId;
        private Object balance;
        private Object score;

        /**
         * Each accessor pair below only reads or writes its own field, so their order, which
         * differs from the field declarations, has no effect.
         */
        public Object getUvtSn() {
            return uvtSn;
        }

        public void setUvtSn(Object uvtSn) {
            this.uvtSn = uvtSn;
        }

        public Object getUqpSn() {
            return uqpSn;
        }

        public void setUqpSn(Object uqpSn) {
            this.uqpSn = uqpSn;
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

        public Object getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(Object userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public int getUserMark() {
            return userMark;
        }

        public void setUserMark(int userMark) {
            this.userMark = userMark;
        }

        public Object getEeMark() {
            return eeMark;
        }

        public void setEeMark(Object eeMark) {
            this.eeMark = eeMark;
        }

        public int getVoMark() {
            return voMark;
        }

        public void setVoMark(int voMark) {
            this.voMark = voMark;
        }

        public Object getHeadMark() {
            return headMark;
        }

        public void setHeadMark(Object headMark) {
            this.headMark = headMark;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Only the first letter of the field name is upper-cased, so oUserId is reached through
         * getOUserId and setOUserId; code that builds accessor names from field names must produce
         * exactly that spelling.
         */
        public Object getOUserId() {
            return oUserId;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public Object getUserPoint() {
            return userPoint;
        }

        public void setUserPoint(Object userPoint) {
            this.userPoint = userPoint;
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

        public Object getDlNo() {
            return dlNo;
        }

        public void setDlNo(Object dlNo) {
            this.dlNo = dlNo;
        }

        public Object getDlFileNo() {
            return dlFileNo;
        }

        public void setDlFileNo(Object dlFileNo) {
            this.dlFileNo = dlFileNo;
        }

        public Object getDvehType() {
            return dvehType;
        }

        public void setDvehType(Object dvehType) {
            this.dvehType = dvehType;
        }

        public Object getDlFirstDate() {
            return dlFirstDate;
        }

        public void setDlFirstDate(Object dlFirstDate) {
            this.dlFirstDate = dlFirstDate;
        }

        public Object getDlValidityDate() {
            return dlValidityDate;
        }

        public void setDlValidityDate(Object dlValidityDate) {
            this.dlValidityDate = dlValidityDate;
        }

        public Object getBcNo() {
            return bcNo;
        }

        public void setBcNo(Object bcNo) {
            this.bcNo = bcNo;
        }

        public Object getQcNo() {
            return qcNo;
        }

        public void setQcNo(Object qcNo) {
            this.qcNo = qcNo;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getBirthdayStr() {
            return birthdayStr;
        }

        public void setBirthdayStr(Object birthdayStr) {
            this.birthdayStr = birthdayStr;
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

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getHaddress() {
            return haddress;
        }

        public void setHaddress(Object haddress) {
            this.haddress = haddress;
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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public Object getLastLoginDate() {
            return lastLoginDate;
        }

        public void setLastLoginDate(Object lastLoginDate) {
            this.lastLoginDate = lastLoginDate;
        }

        public Object getLastLoginTrml() {
            return lastLoginTrml;
        }

        public void setLastLoginTrml(Object lastLoginTrml) {
            this.lastLoginTrml = lastLoginTrml;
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

        /**
         * The underscore in cur_userPriv stays in its accessor names, and cur_userOrg follows the
         * same pattern with getCur_userOrg and setCur_userOrg.
         */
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
         * resultCode is an Object held on each row and is unrelated to the outer boolean result;
         * each is set on its own and neither updates the other.
         */
        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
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
         * tStartYm is text, not a number or date, so whatever string setTStartYm receives is
         * returned unchanged with no format check; as with oUserId, only the leading letter is
         * upper-cased in the accessor names.
         */
        public String getTStartYm() {
            return tStartYm;
        }

        public void setTStartYm(String tStartYm) {
            this.tStartYm = tStartYm;
        }

        public Object getDeptSn() {
            return deptSn;
        }

        public void setDeptSn(Object deptSn) {
            this.deptSn = deptSn;
        }

        /**
         * plateNo is a String while the color and vin fields are Object; none of the three is
         * checked for format or emptiness, so an empty string is stored like any other.
         */
        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public Object getColor() {
            return color;
        }

        public void setColor(Object color) {
            this.color = color;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public Object getOrgMark() {
            return orgMark;
        }

        public void setOrgMark(Object orgMark) {
            this.orgMark = orgMark;
        }

        public Object getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(Object photoUrl) {
            this.photoUrl = photoUrl;
        }

        public Object getVin() {
            return vin;
        }

        public void setVin(Object vin) {
            this.vin = vin;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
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

        public Object getStatMark() {
            return statMark;
        }

        public void setStatMark(Object statMark) {
            this.statMark = statMark;
        }

        /**
         * errorMsg and errorCode live on each row, apart from msg and code on the outer object;
         * nothing copies values between the two levels, so a row can hold an error value while the
         * outer code is 0.
         */
        public Object getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(Object errorMsg) {
            this.errorMsg = errorMsg;
        }

        public Object getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Object errorCode) {
            this.errorCode = errorCode;
        }

        /**
         * creationDate and updateDate are Object while regDate is a long; nothing here converts
         * between these types, so each is stored in whatever form its setter received.
         */
        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * balance is typed Object, so arithmetic on it needs a cast or conversion by the caller
         * first; a null or non-numeric value then fails at that conversion, not here.
         */
        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public Object getVcode() {
            return vcode;
        }

        public void setVcode(Object vcode) {
            this.vcode = vcode;
        }

        public int getScMark() {
            return scMark;
        }

        public void setScMark(int scMark) {
            this.scMark = scMark;
        }

        public Object getRgMark() {
            return rgMark;
        }

        public void setRgMark(Object rgMark) {
            this.rgMark = rgMark;
        }

        /**
         * score is Object like balance and follows the same rule: the setter stores any value, and
         * any numeric use depends on the caller converting it.
         */
        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getCertNo() {
            return certNo;
        }

        public void setCertNo(Object certNo) {
            this.certNo = certNo;
        }

        public Object getEducation() {
            return education;
        }

        public void setEducation(Object education) {
            this.education = education;
        }

        public Object getTmoName() {
            return tmoName;
        }

        public void setTmoName(Object tmoName) {
            this.tmoName = tmoName;
        }

        public Object getRgUserId() {
            return rgUserId;
        }

        public void setRgUserId(Object rgUserId) {
            this.rgUserId = rgUserId;
        }

        public Object getRgOrgId() {
            return rgOrgId;
        }

        public void setRgOrgId(Object rgOrgId) {
            this.rgOrgId = rgOrgId;
        }

        /**
         * rgOrgName, rgOrgId and rgUserId are Object fields separate from the String orgName,
         * orgId and userId; setting one group never changes the other.
         */
        public Object getRgOrgName() {
            return rgOrgName;
        }

        public void setRgOrgName(Object rgOrgName) {
            this.rgOrgName = rgOrgName;
        }

        public Object getLogDesc() {
            return logDesc;
        }

        public void setLogDesc(Object logDesc) {
            this.logDesc = logDesc;
        }

    }
}
