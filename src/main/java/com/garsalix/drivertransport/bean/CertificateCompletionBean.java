/*
 * Holds a status envelope (code, message, boolean result flag, and untyped total and rows) around
 * one nested DataBean record whose fields carry person, organization, score, document and date
 * values. Every method only reads or writes a single field, so the class does no validation,
 * computes nothing and needs no call order. Fields typed Object accept whatever value is stored,
 * so readers must check the runtime type before casting. Primitive fields read 0 or false until
 * set, and reference fields read null. Callers reach the record through getData, which is null
 * until setData has stored a DataBean.
 */
package com.garsalix.drivertransport.bean;

/**
 *
 *证书查询，完成返回的bean
 */

public class CertificateCompletionBean {

    /**
     * The only path to the detailed record; it stays null until setData runs, so a chain like
     * getData().getCertNo() needs a null check on getData first.
     */
    private DataBean data;
    /**
     * Typed Object, so it holds whatever the caller stored, whether a number, a string or null;
     * code that treats it as a count must check its runtime type before casting.
     */
    private Object total;
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    /**
     * Untyped like total and never read by this class, so its shape depends entirely on what was
     * passed to setRows.
     */
    private Object rows;
    private String msg;
    /**
     * Reads false until set. Its getter is named isResult in the boolean-getter form, so a
     * property-based reader sees a property named result.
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
     * Flat record with no behaviour beyond accessors. Its int, long and String fields are typed,
     * while the many Object fields hold any stored value and must be cast by the reader. Two pairs
     * of names differ only in letter case (ouserId and oUserId, and the two hScoreMark accessor
     * spellings), and they do not behave alike, as the comments on those members describe.
     */
    public static class DataBean {

        private Object adId;
        private String adName;
        /**
         * Primitive int, so an absent value reads as 0. The same-named field in
         * CheckExamtimeBean.DataBean is an Object, so code that copies between the two records
         * must convert it.
         */
        private int stId;
        private int isSpec;
        private int resultCode;
        /**
         * Primitive int that reads 0 when unset, unlike most identifier-like fields here, which
         * are Object and read null.
         */
        private int uqpSn;
        private String userName;
        private String userId;
        private String userPost;
        /**
         * Primitive int, so an unset score and a real score of 0 look the same to callers.
         */
        private int score;
        /**
         * Backs two accessor pairs, gethScoreMark/sethScoreMark and getHScoreMark/setHScoreMark.
         * All four touch this one field, so a value set through either spelling is seen through
         * the other.
         */
        private Object hScoreMark;
        private Object reSubmitMark;
        private String certNo;
        private Object sn;
        private String userMobile;
        private String idcNo;
        private String orgId;
        private String orgName;
        /**
         * Separate from oUserId on the next line, with its own accessors (getOuserId against
         * getOUserId). For example, after setOuserId(5), getOUserId still returns null, so callers
         * must use the spelling that matches the field they mean.
         */
        private Object ouserId;
        private Object oUserId;
        private Object passMark;
        private Object qptId;
        private Object qpSn;
        private Object qptName;
        private Object qpName;
        private Object totalScore;
        private Object passScore;
        private Object outId;
        private Object outSMark;
        private Object outSDesc;
        private Object creationDate;
        private Object finishMark;
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object aqpTestEndDate;
        private Object testEndDate;
        private Object overdueMark;
        private Object testNo;
        private Object oldSn;
        private String signPicUrl;
        private Object uqpDesc;
        private Object muMark;
        private Object paperSource;
        private Object adQpSn;
        private String ftName;
        private String sex;
        private String photoUrl;
        private String chName;
        /**
         * Primitive int here but Object in CheckExamtimeBean.DataBean, so an unset value reads 0
         * in this record and null in the other.
         */
        private int chNo;
        /**
         * beginDate and endDate are primitive longs that read 0 when unset. Nothing here checks
         * that beginDate does not come after endDate.
         */
        private long beginDate;
        private long endDate;

        /**
         * Under JavaBean decapitalization this getter gives property hScoreMark. getHScoreMark
         * further down gives HScoreMark, because its first two letters are upper case and the name
         * is left as it stands. Both return the same field.
         */
        public Object gethScoreMark() {
            return hScoreMark;
        }

        public void sethScoreMark(Object hScoreMark) {
            this.hScoreMark = hScoreMark;
        }

        public int getUqpSn() {
            return uqpSn;
        }

        public void setUqpSn(int uqpSn) {
            this.uqpSn = uqpSn;
        }

        public String getUserPost() {
            return userPost;
        }

        public void setUserPost(String userPost) {
            this.userPost = userPost;
        }

        public String getCertNo() {
            return certNo;
        }

        public void setCertNo(String certNo) {
            this.certNo = certNo;
        }

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
            this.sn = sn;
        }

        public Object getOldSn() {
            return oldSn;
        }

        public void setOldSn(Object oldSn) {
            this.oldSn = oldSn;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Returns only ouserId; getOUserId further down returns the distinct oUserId field, so the
         * two getters can return different values at the same time.
         */
        public Object getOuserId() {
            return ouserId;
        }

        public void setOuserId(Object ouserId) {
            this.ouserId = ouserId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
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

        public Object getQpSn() {
            return qpSn;
        }

        public void setQpSn(Object qpSn) {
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

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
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

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getTestNo() {
            return testNo;
        }

        public void setTestNo(Object testNo) {
            this.testNo = testNo;
        }

        /**
         * Second getter over hScoreMark. Removing either accessor pair keeps the stored value
         * reachable, but it changes which property names a reflection-based reader finds on this
         * class.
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
         * Returns oUserId, not ouserId. Its first two letters are upper case, so JavaBean
         * decapitalization names this property OUserId, while getOuserId gives ouserId.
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

        /**
         * Returns the primitive stId, which is 0 if nothing was set, so 0 cannot be read as a real
         * identifier.
         */
        public int getStId() {
            return stId;
        }

        public void setStId(int stId) {
            this.stId = stId;
        }

        public int getIsSpec() {
            return isSpec;
        }

        public void setIsSpec(int isSpec) {
            this.isSpec = isSpec;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public Object getOutSMark() {
            return outSMark;
        }

        public void setOutSMark(Object outSMark) {
            this.outSMark = outSMark;
        }

        public Object getOutSDesc() {
            return outSDesc;
        }

        public void setOutSDesc(Object outSDesc) {
            this.outSDesc = outSDesc;
        }

        public String getFtName() {
            return ftName;
        }

        public void setFtName(String ftName) {
            this.ftName = ftName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        /**
         * Returns the primitive beginDate, which is 0 if never set, so callers cannot tell
         * "absent" from an explicit 0.
         */
        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }
    }
}
