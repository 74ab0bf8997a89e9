/*
 * Holds a response envelope and its single nested payload as plain mutable objects. The outer
 * class keeps a success flag, a message, a numeric code, two loosely typed values and one
 * DataBean, and DataBean keeps a long flat set of values. No method computes anything: each getter
 * returns the field as last stored, and each setter overwrites it without any check. Both classes
 * keep the implicit no-argument constructor and JavaBeans-style accessor names, so
 * reflection-based tools can find each property through its get, is and set methods.
 */
package com.garsalix.drivertransport.bean;

/**
 * A new instance starts with result false, code 0 and every reference field null. No constructor
 * takes values, so a populated instance is built by calling the setters one at a time, either
 * directly or through a tool that does so.
 */
public class PrejobDaikaoBean {

    /**
     * This field is read through isResult rather than getResult. That is the boolean accessor form
     * JavaBeans introspection accepts, so the property is reported as result.
     */
    private boolean result;
    /**
     * This is the only typed link to the payload. It stays null until setData is called, so code
     * that reads payload fields must check it first or get a NullPointerException.
     */
    private DataBean data;
    private String msg;
    /**
     * rows and total are declared as Object, so a value of any type can be stored in them. A
     * reader has to test with instanceof or cast before use, and a wrong cast fails at run time
     * with ClassCastException, not at compile time.
     */
    private Object rows;
    private Object total;
    /**
     * As a primitive int, code can never be null. A code that was never set reads as 0, which
     * cannot be told apart from an explicit 0.
     */
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * This returns the stored DataBean itself, not a copy. Changes made through the returned
     * object are therefore seen by anyone else holding this envelope.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * This accepts null and replaces any earlier payload outright. Nothing is merged, so fields
     * from the previous DataBean are lost from this envelope.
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
     * DataBean is declared static, so it can be created without an outer instance and keeps no
     * hidden reference to one. The envelope reaches it only through its data field.
     */
    public static class DataBean {

        /**
         * Six fields are primitive ints: sn, uqpSn, utchSn, qpSn, resultCode and isSpec. userId
         * and orgId are Strings, and every other field is an Object that defaults to null. The int
         * fields default to 0 and cannot express an absent value.
         */
        private int sn;
        private int uqpSn;
        private int utchSn;
        private Object uschSn;
        private Object oldSn;
        /**
         * ouserId and oUserId are two separate fields that differ only in letter case. Setting one
         * never changes the other, so callers must pick the accessor pair that matches the field
         * they mean.
         */
        private Object ouserId;
        private String userId;
        private Object userName;
        private Object orgName;
        private String orgId;
        private int qpSn;
        private Object qptId;
        private Object qptName;
        private Object qpName;
        private Object qpLength;
        private Object totalScore;
        private Object passScore;
        private Object testNo;
        private Object oUserId;
        /**
         * creationDate, beginCreationDate and endCreationDate are independent, untyped fields. No
         * method checks their types, their order, or that they agree with one another.
         */
        private Object creationDate;
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object score;
        private Object passMark;
        private Object finishMark;
        private Object testEndDate;
        private Object aqpTestEndDate;
        private Object outId;
        private int resultCode;
        private Object uqpDesc;
        private Object payDate;
        private Object vailDate;
        private Object checkMark;
        private Object hScoreMark;
        private Object adQpSn;
        private Object orgQpSn;
        private Object signPicUrl;
        private Object stId;
        private Object stName;
        private int isSpec;
        private Object muMark;
        private Object paperSource;
        private Object userMobile;
        private Object idcNo;
        private Object overdueMark;
        private Object adId;
        private Object adName;
        private Object outSMark;
        private Object outSDesc;
        private Object reSubmitMark;
        private Object uploadMark;
        private Object ftName;
        private Object sex;
        private Object photoUrl;
        private Object chName;
        private Object chNo;
        private Object beginDate;
        private Object endDate;
        private Object channelId;
        private Object certNo;
        private Object tmoName;
        private Object qcNo;
        private Object userPost;
        private Object allowMuNo;
        private Object blNo;
        private Object qList;

        /**
         * The accessors appear in a different order from the field declarations. The order has no
         * effect on behaviour, because each pair reads or writes only its own field.
         */
        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public int getUqpSn() {
            return uqpSn;
        }

        public void setUqpSn(int uqpSn) {
            this.uqpSn = uqpSn;
        }

        public int getUtchSn() {
            return utchSn;
        }

        public void setUtchSn(int utchSn) {
            this.utchSn = utchSn;
        }

        public Object getUschSn() {
            return uschSn;
        }

        public void setUschSn(Object uschSn) {
            this.uschSn = uschSn;
        }

        public Object getOldSn() {
            return oldSn;
        }

        public void setOldSn(Object oldSn) {
            this.oldSn = oldSn;
        }

        /**
         * userName is untyped even though userId is a String. A caller who wants text must check
         * and cast it, while userId can be read as a String directly but may still be null.
         */
        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * This stores the argument as given, including null or an empty string. No trimming or
         * format check is done here.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Under standard JavaBeans decapitalization this getter yields the property ouserId. The
         * getOUserId pair further down yields OUserId, so the two stay distinct properties.
         */
        public Object getOuserId() {
            return ouserId;
        }

        public void setOuserId(Object ouserId) {
            this.ouserId = ouserId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getUqpDesc() {
            return uqpDesc;
        }

        public void setUqpDesc(Object uqpDesc) {
            this.uqpDesc = uqpDesc;
        }

        public int getQpSn() {
            return qpSn;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public Object getQptId() {
            return qptId;
        }

        public void setQptId(Object qptId) {
            this.qptId = qptId;
        }

        public Object getQptName() {
            return qptName;
        }

        public void setQptName(Object qptName) {
            this.qptName = qptName;
        }

        public Object getQpName() {
            return qpName;
        }

        public void setQpName(Object qpName) {
            this.qpName = qpName;
        }

        public Object getQpLength() {
            return qpLength;
        }

        public void setQpLength(Object qpLength) {
            this.qpLength = qpLength;
        }

        public Object getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(Object totalScore) {
            this.totalScore = totalScore;
        }

        public Object getPassScore() {
            return passScore;
        }

        public void setPassScore(Object passScore) {
            this.passScore = passScore;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getOutId() {
            return outId;
        }

        public void setOutId(Object outId) {
            this.outId = outId;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getPassMark() {
            return passMark;
        }

        public void setPassMark(Object passMark) {
            this.passMark = passMark;
        }

        public Object getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(Object finishMark) {
            this.finishMark = finishMark;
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

        public Object getAqpTestEndDate() {
            return aqpTestEndDate;
        }

        public void setAqpTestEndDate(Object aqpTestEndDate) {
            this.aqpTestEndDate = aqpTestEndDate;
        }

        public Object getTestEndDate() {
            return testEndDate;
        }

        public void setTestEndDate(Object testEndDate) {
            this.testEndDate = testEndDate;
        }

        public Object getOverdueMark() {
            return overdueMark;
        }

        public void setOverdueMark(Object overdueMark) {
            this.overdueMark = overdueMark;
        }

        /**
         * This value is kept apart from the envelope's code field. Setting one never updates the
         * other, so a caller who needs both to agree must set both.
         */
        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(Object signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getTestNo() {
            return testNo;
        }

        public void setTestNo(Object testNo) {
            this.testNo = testNo;
        }

        /**
         * The name after get begins with two capitals. Standard introspection therefore reports
         * the property as HScoreMark, not as the field name hScoreMark.
         */
        public Object getHScoreMark() {
            return hScoreMark;
        }

        public void setHScoreMark(Object hScoreMark) {
            this.hScoreMark = hScoreMark;
        }

        public Object getReSubmitMark() {
            return reSubmitMark;
        }

        public void setReSubmitMark(Object reSubmitMark) {
            this.reSubmitMark = reSubmitMark;
        }

        /**
         * This pair serves only the oUserId field. Its property name under introspection keeps the
         * leading capitals, so it is OUserId, which differs from ouserId.
         */
        public Object getOUserId() {
            return oUserId;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public Object getMuMark() {
            return muMark;
        }

        public void setMuMark(Object muMark) {
            this.muMark = muMark;
        }

        public Object getPaperSource() {
            return paperSource;
        }

        public void setPaperSource(Object paperSource) {
            this.paperSource = paperSource;
        }

        public Object getAdQpSn() {
            return adQpSn;
        }

        public void setAdQpSn(Object adQpSn) {
            this.adQpSn = adQpSn;
        }

        public Object getOrgQpSn() {
            return orgQpSn;
        }

        public void setOrgQpSn(Object orgQpSn) {
            this.orgQpSn = orgQpSn;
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

        /**
         * The value is held as an int and read through a get accessor, not a boolean is accessor,
         * so introspection names the property isSpec. Any int is accepted, negatives included, and
         * nothing here limits it to 0 and 1.
         */
        public int getIsSpec() {
            return isSpec;
        }

        public void setIsSpec(int isSpec) {
            this.isSpec = isSpec;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }

        public Object getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(Object idcNo) {
            this.idcNo = idcNo;
        }

        public Object getAdName() {
            return adName;
        }

        public void setAdName(Object adName) {
            this.adName = adName;
        }

        public Object getOutSMark() {
            return outSMark;
        }

        public void setOutSMark(Object outSMark) {
            this.outSMark = outSMark;
        }

        public Object getUploadMark() {
            return uploadMark;
        }

        public void setUploadMark(Object uploadMark) {
            this.uploadMark = uploadMark;
        }

        public Object getOutSDesc() {
            return outSDesc;
        }

        public void setOutSDesc(Object outSDesc) {
            this.outSDesc = outSDesc;
        }

        public Object getFtName() {
            return ftName;
        }

        public void setFtName(Object ftName) {
            this.ftName = ftName;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(Object photoUrl) {
            this.photoUrl = photoUrl;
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

        /**
         * beginDate and endDate are independent Objects. Nothing here checks that either one holds
         * a date, or that the begin value comes before the end value.
         */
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

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getCertNo() {
            return certNo;
        }

        public void setCertNo(Object certNo) {
            this.certNo = certNo;
        }

        public Object getTmoName() {
            return tmoName;
        }

        public void setTmoName(Object tmoName) {
            this.tmoName = tmoName;
        }

        public Object getQcNo() {
            return qcNo;
        }

        public void setQcNo(Object qcNo) {
            this.qcNo = qcNo;
        }

        public Object getPayDate() {
            return payDate;
        }

        public void setPayDate(Object payDate) {
            this.payDate = payDate;
        }

        public Object getVailDate() {
            return vailDate;
        }

        public void setVailDate(Object vailDate) {
            this.vailDate = vailDate;
        }

        public Object getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(Object checkMark) {
            this.checkMark = checkMark;
        }

        public Object getUserPost() {
            return userPost;
        }

        public void setUserPost(Object userPost) {
            this.userPost = userPost;
        }

        public Object getAllowMuNo() {
            return allowMuNo;
        }

        public void setAllowMuNo(Object allowMuNo) {
            this.allowMuNo = allowMuNo;
        }

        public Object getBlNo() {
            return blNo;
        }

        public void setBlNo(Object blNo) {
            this.blNo = blNo;
        }

        /**
         * getQList and setQList map to the property QList, for the same two-capital reason as
         * HScoreMark. The stored value may be of any type and is returned as-is.
         */
        public Object getQList() {
            return qList;
        }

        public void setQList(Object qList) {
            this.qList = qList;
        }
    }
}
