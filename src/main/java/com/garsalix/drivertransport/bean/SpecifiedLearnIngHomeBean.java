/*
 * Holds a result flag, a numeric code, message and data slots, a total count and a list of row
 * records for one result set, using the same outer layout as SpecifiedLearnAllBean but a different
 * nested RowsBean. The only behavior is one getter and one setter per field. Data goes in through
 * the setters and comes out through the getters, and no field is derived from or checked against
 * another. The rows list is stored by reference, so the bean shares state with whoever supplied or
 * fetched that list. Until set, primitives read 0 or false and references read null.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class SpecifiedLearnIngHomeBean {

    /**
     * result, total and code are primitives, so a bean whose setters never ran reads false and 0,
     * and those cannot be told apart from real values.
     */
    private boolean result;
    private Object data;
    private Object msg;
    private int total;
    private int code;
    /**
     * rows is null until setRows runs, so callers must check it before iterating.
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
     * Hands back the stored list, not a copy; edits made through it change this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as is, so the caller and the bean then share one list; null is
     * accepted.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Being static, a row can be built without an outer instance. It is a separate type from
     * SpecifiedLearnAllBean.RowsBean even though fields such as sn, chNo, finishMark, checkMark,
     * signPicUrl and payMark appear in both, so moving a row between them means copying field by
     * field. With no equals or hashCode, rows compare by identity only.
     */
    public static class RowsBean {

        /**
         * Fields typed Object hold whatever was stored and come back uncast; use instanceof before
         * casting, or a wrong cast throws ClassCastException.
         */
        private Object adId;
        private Object orgId;
        private Object orgName;
        private int sn;
        private int qnSn;
        private int diffQpmark;
        private Object checkUserId;
        private int checkMark;
        private Object checkDate;
        private Object spotCheckUserId;
        private Object checkDesc;
        private Object resultCode;
        private Object userName;
        private Object photoUrl;
        /**
         * statYm is a String while beginSetYm and endSetYm are Object, so comparing them needs
         * knowledge of what was actually stored in the latter two.
         */
        private String statYm;
        /**
         * creationDate, updateDate and startDate are primitive longs, so a missing value reads 0L
         * rather than null; code that must tell "not set" from a real value has to treat 0
         * specially.
         */
        private long creationDate;
        private long updateDate;
        private long startDate;
        private String chName;
        /**
         * setChLength and actualChLength are independent ints, and nothing keeps one within the
         * other, so actualChLength minus setChLength, for example 45 - 60, can come out as -15.
         */
        private int setChLength;
        private int actualChLength;
        private int finishMark;
        private Object checkUserName;
        private Object spotCheckUserName;
        /**
         * spotCheckMark, like checkMark and finishMark, is a plain int with no range check, so any
         * int may be stored.
         */
        private int spotCheckMark;
        private Object spotCheckDate;
        private Object spotCheckDesc;
        private int chNo;
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object beginSetYm;
        private Object endSetYm;
        private String chType;
        private Object muMark;
        private Object pjtMark;
        private Object comments;
        private Object ootSn;
        private Object lastMonthNo;
        private Object passCheckNo;
        private Object notPassCheckNo;
        private Object muNo;
        private Object notMuNo;
        private Object useChNo;
        private Object userId;
        private Object atpSn;
        private Object dlNo;
        private Object oUserId;
        private Object userMobile;
        private String signPicUrl;
        private Object plateNo;
        private int otpSn;
        /**
         * The field name begins with "set", so its accessors are getSetYm and setSetYm;
         * setChLength likewise has getSetChLength and setSetChLength. Searches for callers must
         * use the doubled prefix.
         */
        private String setYm;
        private Object idcNo;
        /**
         * beginDate and endDate are longs here, unlike the Object dates in SpecifiedLearnAllBean
         * rows, and nothing checks that beginDate comes before endDate.
         */
        private long beginDate;
        private long endDate;
        private String planName;
        private Object ftName;
        private int utchSn;
        private int miNo;
        /**
         * listCourse and photoList are declared as Object, so whatever is stored, even a list,
         * returns uncast and needs a type check before use.
         */
        private Object listCourse;
        private Object photoList;
        private int qpSn;
        /**
         * payMark is an int here and in SpecifiedLearnAllBean rows, but the two belong to
         * different types and are set separately.
         */
        private int payMark;

        /**
         * The accessors for diffQpmark, qnSn and sn come before those of fields declared earlier;
         * member order has no effect on behavior.
         */
        public int getDiffQpmark() {
            return diffQpmark;
        }

        public void setDiffQpmark(int diffQpmark) {
            this.diffQpmark = diffQpmark;
        }

        public int getQnSn() {
            return qnSn;
        }

        public void setQnSn(int qnSn) {
            this.qnSn = qnSn;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public Object getCheckUserId() {
            return checkUserId;
        }

        public void setCheckUserId(Object checkUserId) {
            this.checkUserId = checkUserId;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public Object getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(Object checkDate) {
            this.checkDate = checkDate;
        }

        public Object getSpotCheckUserId() {
            return spotCheckUserId;
        }

        public void setSpotCheckUserId(Object spotCheckUserId) {
            this.spotCheckUserId = spotCheckUserId;
        }

        public Object getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(Object checkDesc) {
            this.checkDesc = checkDesc;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(Object photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getStatYm() {
            return statYm;
        }

        public void setStatYm(String statYm) {
            this.statYm = statYm;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public int getSetChLength() {
            return setChLength;
        }

        /**
         * Stores any int, including zero or a negative number; nothing compares it with
         * actualChLength.
         */
        public void setSetChLength(int setChLength) {
            this.setChLength = setChLength;
        }

        public int getActualChLength() {
            return actualChLength;
        }

        public void setActualChLength(int actualChLength) {
            this.actualChLength = actualChLength;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public Object getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(Object checkUserName) {
            this.checkUserName = checkUserName;
        }

        public Object getSpotCheckUserName() {
            return spotCheckUserName;
        }

        public void setSpotCheckUserName(Object spotCheckUserName) {
            this.spotCheckUserName = spotCheckUserName;
        }

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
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

        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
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

        public Object getBeginSetYm() {
            return beginSetYm;
        }

        public void setBeginSetYm(Object beginSetYm) {
            this.beginSetYm = beginSetYm;
        }

        public Object getEndSetYm() {
            return endSetYm;
        }

        public void setEndSetYm(Object endSetYm) {
            this.endSetYm = endSetYm;
        }

        public String getChType() {
            return chType;
        }

        public void setChType(String chType) {
            this.chType = chType;
        }

        public Object getMuMark() {
            return muMark;
        }

        public void setMuMark(Object muMark) {
            this.muMark = muMark;
        }

        public Object getPjtMark() {
            return pjtMark;
        }

        public void setPjtMark(Object pjtMark) {
            this.pjtMark = pjtMark;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public Object getOotSn() {
            return ootSn;
        }

        public void setOotSn(Object ootSn) {
            this.ootSn = ootSn;
        }

        public Object getLastMonthNo() {
            return lastMonthNo;
        }

        public void setLastMonthNo(Object lastMonthNo) {
            this.lastMonthNo = lastMonthNo;
        }

        public Object getPassCheckNo() {
            return passCheckNo;
        }

        public void setPassCheckNo(Object passCheckNo) {
            this.passCheckNo = passCheckNo;
        }

        public Object getNotPassCheckNo() {
            return notPassCheckNo;
        }

        public void setNotPassCheckNo(Object notPassCheckNo) {
            this.notPassCheckNo = notPassCheckNo;
        }

        public Object getMuNo() {
            return muNo;
        }

        public void setMuNo(Object muNo) {
            this.muNo = muNo;
        }

        public Object getNotMuNo() {
            return notMuNo;
        }

        public void setNotMuNo(Object notMuNo) {
            this.notMuNo = notMuNo;
        }

        public Object getUseChNo() {
            return useChNo;
        }

        public void setUseChNo(Object useChNo) {
            this.useChNo = useChNo;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getAtpSn() {
            return atpSn;
        }

        public void setAtpSn(Object atpSn) {
            this.atpSn = atpSn;
        }

        public Object getDlNo() {
            return dlNo;
        }

        public void setDlNo(Object dlNo) {
            this.dlNo = dlNo;
        }

        /**
         * The accessor for oUserId is spelled with an upper-case O, so callers appear as
         * getOUserId and setOUserId.
         */
        public Object getOUserId() {
            return oUserId;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(Object plateNo) {
            this.plateNo = plateNo;
        }

        public int getOtpSn() {
            return otpSn;
        }

        public void setOtpSn(int otpSn) {
            this.otpSn = otpSn;
        }

        public String getSetYm() {
            return setYm;
        }

        public void setSetYm(String setYm) {
            this.setYm = setYm;
        }

        public Object getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(Object idcNo) {
            this.idcNo = idcNo;
        }

        public long getBeginDate() {
            return beginDate;
        }

        /**
         * Accepts any long; a beginDate later than endDate is stored without complaint.
         */
        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public Object getFtName() {
            return ftName;
        }

        public void setFtName(Object ftName) {
            this.ftName = ftName;
        }

        public int getUtchSn() {
            return utchSn;
        }

        public void setUtchSn(int utchSn) {
            this.utchSn = utchSn;
        }

        public int getMiNo() {
            return miNo;
        }

        public void setMiNo(int miNo) {
            this.miNo = miNo;
        }

        public Object getListCourse() {
            return listCourse;
        }

        /**
         * Keeps the reference passed in, so a list stored here stays shared with the caller.
         */
        public void setListCourse(Object listCourse) {
            this.listCourse = listCourse;
        }

        public Object getPhotoList() {
            return photoList;
        }

        public void setPhotoList(Object photoList) {
            this.photoList = photoList;
        }

        public int getQpSn() {
            return qpSn;
        }

        public void setQpSn(int qpSn) {
            this.qpSn = qpSn;
        }

        public int getPayMark() {
            return payMark;
        }

        /**
         * Stores the int as given; no other field in the row changes with it.
         */
        public void setPayMark(int payMark) {
            this.payMark = payMark;
        }
    }
}
