/*
 * Holds a status envelope (code, message, boolean result flag, and untyped total and rows) around
 * one nested DataBean record with dozens of fields. Every method only gets or sets one field, so
 * the class does no validation and needs no call order. Most nested fields are typed Object and
 * hold whatever was stored. A few are String, and only resultCode, allowMark and min are int, so
 * those three read 0 when unset while the rest read null. Callers must null-check getData before
 * reading the record.
 */
package com.garsalix.drivertransport.bean;

/**
 *
 *
 * 答题时间bean
 */

public class CheckExamtimeBean {

    /**
     * Null until setData runs; every read of the record's fields goes through this reference.
     */
    private DataBean data;
    /**
     * Typed Object, so its runtime type depends on what was stored; check it before casting to a
     * number.
     */
    private Object total;
    /**
     * Primitive int, so an unset code reads 0.
     */
    private int code;
    private Object rows;
    private String msg;
    /**
     * Reads false until set; isResult is its boolean-style getter.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
     * Record with no logic beyond accessors. Unlike CertificateCompletionBean.DataBean, many
     * fields with matching names are Object here (stId, chNo, photoUrl, signPicUrl, adName, orgId,
     * userId), so values moved between the two records need explicit conversion, and unset values
     * read null here rather than 0.
     */
    public static class DataBean {

        private Object adId;
        private Object sn;
        /**
         * Object here but int in CertificateCompletionBean.DataBean, so code copying between the
         * two cannot rely on a default of 0.
         */
        private Object stId;
        private Object stName;
        private Object adName;
        private Object orgId;
        private Object toOrgId;
        private String orgName;
        private Object userId;
        /**
         * Only this spelling exists in this record, whereas CertificateCompletionBean.DataBean
         * also has a separate ouserId field.
         */
        private Object oUserId;
        private String userName;
        private String userMobile;
        /**
         * Object rather than String, so a caller building an image request from it must check its
         * type first; a null means it was never set.
         */
        private Object photoUrl;
        private Object checkUserId;
        private Object checkUserName;
        private Object checkMark;
        private Object checkDate;
        private Object checkDesc;
        private Object signPicUrl;
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object finishMark;
        /**
         * One of only three int fields in this record, alongside resultCode and allowMark, so it
         * reads 0 when unset. Its accessors, getMin and setMin, sit at the end of the class.
         */
        private int min;
        private Object creationDate;
        private Object chName;
        private Object chNo;
        private Object comments;
        private String idcNo;
        private Object courseName;
        private Object courseLength;
        /**
         * Typed Object, so it is not statically a collection; check the runtime type before
         * iterating over it.
         */
        private Object userStcPhotoList;
        /**
         * Primitive int that reads 0 when unset, in contrast to the Object-typed fields around it.
         */
        private int resultCode;
        private Object balance;
        private Object cost;
        private Object mark;
        private Object eeNo;
        private Object payMark;
        private Object plateNo;
        private Object channelId;
        private Object dname;
        private Object unTNo;
        private Object tno;
        private Object actualChLength;
        /**
         * Primitive int, so an unset value reads 0 and cannot be told apart from an explicit 0.
         */
        private int allowMark;
        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Uses userPost, which is declared just after these accessors. Java does not care about
         * field declaration order here, so these methods compile and work as written.
         */
        public String getUserPost() {
            return userPost;
        }

        public void setUserPost(String userPost) {
            this.userPost = userPost;
        }

        /**
         * Declared below its accessors. Moving it changes nothing, because field order in a class
         * does not affect member access.
         */
        private String userPost;

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
            this.sn = sn;
        }

        public Object getStId() {
            return stId;
        }

        public void setStId(Object stId) {
            this.stId = stId;
        }

        public Object getStName() {
            return stName;
        }

        public void setStName(Object stName) {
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

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getToOrgId() {
            return toOrgId;
        }

        public void setToOrgId(Object toOrgId) {
            this.toOrgId = toOrgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Its first two letters are upper case, so JavaBean decapitalization leaves this property
         * named OUserId rather than oUserId.
         */
        public Object getOUserId() {
            return oUserId;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public Object getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(Object photoUrl) {
            this.photoUrl = photoUrl;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public Object getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(Object checkUserName) {
            this.checkUserName = checkUserName;
        }

        public Object getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(Object checkMark) {
            this.checkMark = checkMark;
        }

        public Object getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(Object checkDate) {
            this.checkDate = checkDate;
        }

        public Object getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(Object checkDesc) {
            this.checkDesc = checkDesc;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(Object signPicUrl) {
            this.signPicUrl = signPicUrl;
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

        public Object getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(Object finishMark) {
            this.finishMark = finishMark;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getChName() {
            return chName;
        }

        public void setChName(Object chName) {
            this.chName = chName;
        }

        public Object getChNo() {
            return chNo;
        }

        public void setChNo(Object chNo) {
            this.chNo = chNo;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public Object getCourseName() {
            return courseName;
        }

        public void setCourseName(Object courseName) {
            this.courseName = courseName;
        }

        public Object getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(Object courseLength) {
            this.courseLength = courseLength;
        }

        /**
         * Returns the raw stored object with no copy or cast, so a list stored here is the same
         * instance the caller gets back.
         */
        public Object getUserStcPhotoList() {
            return userStcPhotoList;
        }

        public void setUserStcPhotoList(Object userStcPhotoList) {
            this.userStcPhotoList = userStcPhotoList;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public Object getCost() {
            return cost;
        }

        public void setCost(Object cost) {
            this.cost = cost;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public Object getEeNo() {
            return eeNo;
        }

        public void setEeNo(Object eeNo) {
            this.eeNo = eeNo;
        }

        public Object getPayMark() {
            return payMark;
        }

        public void setPayMark(Object payMark) {
            this.payMark = payMark;
        }

        public Object getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(Object plateNo) {
            this.plateNo = plateNo;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getDname() {
            return dname;
        }

        public void setDname(Object dname) {
            this.dname = dname;
        }

        public Object getUnTNo() {
            return unTNo;
        }

        public void setUnTNo(Object unTNo) {
            this.unTNo = unTNo;
        }

        public Object getTno() {
            return tno;
        }

        public void setTno(Object tno) {
            this.tno = tno;
        }

        public Object getActualChLength() {
            return actualChLength;
        }

        public void setActualChLength(Object actualChLength) {
            this.actualChLength = actualChLength;
        }

        public int getAllowMark() {
            return allowMark;
        }

        public void setAllowMark(int allowMark) {
            this.allowMark = allowMark;
        }

        /**
         * Returns the primitive min, which is 0 when nothing was set.
         */
        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }
    }
}
