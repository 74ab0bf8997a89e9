/*
 * Mutable data holder made of an outer object and a static nested RowsBean, where every method
 * only reads or writes a single field. The outer object carries an int code and an int total, a
 * boolean result, untyped data and msg values, and a List of RowsBean entries. Each RowsBean holds
 * one entry's values as a mix of int, long, String and Object fields. Callers fill instances
 * through setters and read them through getters in any order, and nothing is validated, copied or
 * converted along the way.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class EmployeesLearnListBean {

    /**
     * Both data and msg are typed Object, so readers must check the runtime type before casting;
     * both stay null until set.
     */
    private Object data;
    private Object msg;
    /**
     * total and code are int and result is boolean, so when never set they read 0, 0 and false,
     * which look the same as explicitly set values.
     */
    private int total;
    private int code;
    private boolean result;
    /**
     * Stays null until setRows is called, so code that iterates getRows() must handle null as well
     * as an empty list. total is a separate int, and nothing here ties it to rows.size().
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
     * Returns the stored list itself, not a copy, so adding or removing items through the returned
     * list changes this bean's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getRows().
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class with only the implicit no-argument constructor, so it can be created as
     * new EmployeesLearnListBean.RowsBean() and then filled field by field.
     */
    public static class RowsBean {

        /**
         * The int fields sn, checkMark, setChLength, actualChLength, finishMark, spotCheckMark,
         * chNo, otpSn and payMark read 0 when never set, so 0 cannot be told apart from an absent
         * value. String and Object fields read null instead.
         */
        private int sn;
        private Object adId;
        private String orgId;
        private String orgName;
        private String blNo;
        private Object checkUserId;
        private int checkMark;
        private Object checkDate;
        private Object spotCheckUserId;
        private Object checkDesc;
        private Object resultCode;
        private String userName;
        private String sex;
        private Object photoUrl;
        private String statYm;
        /**
         * A long primitive that reads 0 when never set and can never be null. No unit or
         * conversion is applied here, so its meaning rests with whoever sets it.
         */
        private long creationDate;
        /**
         * Unlike creationDate, this field is typed Object, so the two date fields cannot be
         * compared without first checking and casting this one.
         */
        private Object updateDate;
        private String chName;
        /**
         * setChLength and actualChLength are independent ints; nothing here keeps any relation
         * between them, so any comparison or check is left to the callers that read them.
         */
        private int setChLength;
        private int actualChLength;
        private int finishMark;
        private Object checkUserName;
        private Object spotCheckUserName;
        private int spotCheckMark;
        private Object spotCheckDate;
        private Object spotCheckDesc;
        private int chNo;
        /**
         * beginCreationDate with endCreationDate, and beginSetYm with endSetYm, are Object pairs
         * set independently; nothing here checks their order or types.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object beginSetYm;
        private Object endSetYm;
        /**
         * chType and pjtMark are String, while the similarly named muMark is Object, so check each
         * field's declared type before reading it.
         */
        private String chType;
        private Object muMark;
        private String pjtMark;
        private Object comments;
        private Object ootSn;
        private Object lastMonthNo;
        private Object passCheckNo;
        private Object notPassCheckNo;
        private Object muNo;
        private Object notMuNo;
        private Object useChNo;
        private String userId;
        private Object atpSn;
        private Object dlNo;
        private Object oUserId;
        private String userMobile;
        private Object signPicUrl;
        private Object plateNo;
        private int otpSn;
        private Object setYm;
        private String idcNo;
        private Object beginDate;
        private Object endDate;
        private Object planName;
        private Object ftName;
        private Object utchSn;
        private Object miNo;
        private Object dName;
        /**
         * listCourse and photoList are typed Object, not List, so callers must check the runtime
         * type and cast before iterating them.
         */
        private Object listCourse;
        private Object photoList;
        private Object qpSn;
        private int payMark;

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

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getBlNo() {
            return blNo;
        }

        public void setBlNo(String blNo) {
            this.blNo = blNo;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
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

        /**
         * Returns the primitive long, so callers get 0 rather than null when creationDate was
         * never set.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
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
         * The field name already begins with set, so its setter reads setSetChLength. Renaming the
         * field means renaming both accessors to keep the pair matching.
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

        public String getPjtMark() {
            return pjtMark;
        }

        public void setPjtMark(String pjtMark) {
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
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
         * As with dName and getDName, the accessor upper-cases the second letter, so tools that
         * derive property names from accessors see OUserId rather than oUserId.
         */
        public Object getOUserId() {
            return oUserId;
        }

        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(Object signPicUrl) {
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

        public Object getSetYm() {
            return setYm;
        }

        /**
         * Same doubled prefix as setSetChLength, because the field itself is named setYm.
         */
        public void setSetYm(Object setYm) {
            this.setYm = setYm;
        }

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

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

        public Object getPlanName() {
            return planName;
        }

        public void setPlanName(Object planName) {
            this.planName = planName;
        }

        public Object getFtName() {
            return ftName;
        }

        public void setFtName(Object ftName) {
            this.ftName = ftName;
        }

        public Object getUtchSn() {
            return utchSn;
        }

        public void setUtchSn(Object utchSn) {
            this.utchSn = utchSn;
        }

        public Object getMiNo() {
            return miNo;
        }

        public void setMiNo(Object miNo) {
            this.miNo = miNo;
        }

        public Object getDName() {
            return dName;
        }

        public void setDName(Object dName) {
            this.dName = dName;
        }

        public Object getListCourse() {
            return listCourse;
        }

        public void setListCourse(Object listCourse) {
            this.listCourse = listCourse;
        }

        public Object getPhotoList() {
            return photoList;
        }

        public void setPhotoList(Object photoList) {
            this.photoList = photoList;
        }

        public Object getQpSn() {
            return qpSn;
        }

        public void setQpSn(Object qpSn) {
            this.qpSn = qpSn;
        }

        public int getPayMark() {
            return payMark;
        }

        public void setPayMark(int payMark) {
            this.payMark = payMark;
        }
    }
}
