/*
 * Holds a paged list response: a success flag, a status code, a total count, untyped data and msg
 * fields, and a list of RowsBean records. Each accessor only reads or writes one field, with no
 * checks or derived values, so total is never recomputed from the size of rows and the two can
 * disagree. RowsBean is a static nested record carrying strings, long timestamps, int marks and
 * many Object-typed fields; exactly one of its getters returns Object for a long field.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class VehThreeExamMessagesBean {

    /**
     * result, total and code are primitives, so an unset instance reads false, 0 and 0; a total of
     * 0 can mean either an empty result or a value never set.
     */
    private boolean result;
    /**
     * data and msg are typed Object, so any value or null fits, and readers must check the runtime
     * type before casting.
     */
    private Object data;
    private Object msg;
    private int total;
    private int code;
    /**
     * rows starts as null rather than an empty list, so callers iterating it must handle null
     * first.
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

    public List<RowsBean> getRows() {
        // Returns the stored list reference, not a copy, so adding or removing entries through it
        // changes this bean's rows.
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        // Stores the caller's list reference as given; later changes to that list are seen here,
        // and passing null clears the rows.
        this.rows = rows;
    }

    /**
     * Each accessor pair stores and returns one field without conversion, so the record keeps
     * whatever mix of values the setters received; String and Object fields start as null, int
     * fields at 0 and long fields at 0L.
     */
    public static class RowsBean {

        private int sn;
        private Object orgId;
        private Object channelId;
        private String orgName;
        private Object userId;
        private String userName;
        /**
         * vId with plateNo and vId2 with plateNo2 are independent pairs; nothing here links the
         * two pairs or checks that they differ.
         */
        private String vId;
        private String plateNo;
        private String vId2;
        private String plateNo2;
        /**
         * beginBeginDate and endBeginDate are Object while beginDate and endDate are long, so the
         * long pair reads 0 when unset and the Object pair reads null.
         */
        private Object beginBeginDate;
        private Object endBeginDate;
        private Object ftId;
        private long beginDate;
        private long endDate;
        /**
         * eTimeMark is Object and independent of the three int fields eTimeMark1 to eTimeMark3;
         * setting one never updates the others.
         */
        private Object eTimeMark;
        private int eTimeMark1;
        private int eTimeMark2;
        private int eTimeMark3;
        /**
         * qcNo, vin and vin2 are Object, so their values come back as whatever type was stored and
         * must be cast before use.
         */
        private Object qcNo;
        private Object vin;
        private Object vin2;
        private Object examAddress;
        /**
         * The five photo URL fields are separate Object slots with no ordering rule; any of them
         * may be null while a later one is set.
         */
        private Object photoUrl1;
        private Object photoUrl2;
        private Object photoUrl3;
        private Object photoUrl4;
        private Object photoUrl5;
        private Object comments;
        /**
         * signPicUrl and examerSignPicUrl are Object here, so a caller expecting text must cast
         * the returned value to String.
         */
        private Object signPicUrl;
        private Object examerSignPicUrl;
        private Object userLExamItems;
        private Object creationDate;
        private Object resultCode;
        /**
         * spotCheckMark is an int defaulting to 0, and the spotCheck user id, name, date and
         * description fields are set independently of it.
         */
        private int spotCheckMark;
        private String spotCheckUserId;
        private String spotCheckUserName;
        private long spotCheckDate;
        private String spotCheckDesc;
        private Object inputType;
        private Object inputDesc;
        private Object vteType;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVId() {
            return vId;
        }

        public void setVId(String vId) {
            this.vId = vId;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getVId2() {
            return vId2;
        }

        public void setVId2(String vId2) {
            this.vId2 = vId2;
        }

        public String getPlateNo2() {
            return plateNo2;
        }

        public void setPlateNo2(String plateNo2) {
            this.plateNo2 = plateNo2;
        }

        public Object getBeginBeginDate() {
            return beginBeginDate;
        }

        public void setBeginBeginDate(Object beginBeginDate) {
            this.beginBeginDate = beginBeginDate;
        }

        public Object getEndBeginDate() {
            return endBeginDate;
        }

        public void setEndBeginDate(Object endBeginDate) {
            this.endBeginDate = endBeginDate;
        }

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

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

        public Object getETimeMark() {
            return eTimeMark;
        }

        public void setETimeMark(Object eTimeMark) {
            this.eTimeMark = eTimeMark;
        }

        public int getETimeMark1() {
            return eTimeMark1;
        }

        public void setETimeMark1(int eTimeMark1) {
            this.eTimeMark1 = eTimeMark1;
        }

        public int getETimeMark2() {
            return eTimeMark2;
        }

        public void setETimeMark2(int eTimeMark2) {
            this.eTimeMark2 = eTimeMark2;
        }

        public int getETimeMark3() {
            return eTimeMark3;
        }

        public void setETimeMark3(int eTimeMark3) {
            this.eTimeMark3 = eTimeMark3;
        }

        public Object getQcNo() {
            return qcNo;
        }

        public void setQcNo(Object qcNo) {
            this.qcNo = qcNo;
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

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(Object signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getExamerSignPicUrl() {
            return examerSignPicUrl;
        }

        public void setExamerSignPicUrl(Object examerSignPicUrl) {
            this.examerSignPicUrl = examerSignPicUrl;
        }

        public Object getUserLExamItems() {
            // userLExamItems is typed Object, so whatever structure was stored comes back uncast.
            return userLExamItems;
        }

        public void setUserLExamItems(Object userLExamItems) {
            this.userLExamItems = userLExamItems;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public String getSpotCheckUserId() {
            return spotCheckUserId;
        }

        public void setSpotCheckUserId(String spotCheckUserId) {
            this.spotCheckUserId = spotCheckUserId;
        }

        public String getSpotCheckUserName() {
            return spotCheckUserName;
        }

        public void setSpotCheckUserName(String spotCheckUserName) {
            this.spotCheckUserName = spotCheckUserName;
        }

        /**
         * The long field is autoboxed to a Long on return, so callers get an Object and must cast
         * it to Long to read the number, while setSpotCheckDate takes a plain long.
         */
        public Object getSpotCheckDate() {
            return spotCheckDate;
        }

        public void setSpotCheckDate(long spotCheckDate) {
            this.spotCheckDate = spotCheckDate;
        }

        public String getSpotCheckDesc() {
            return spotCheckDesc;
        }

        public void setSpotCheckDesc(String spotCheckDesc) {
            this.spotCheckDesc = spotCheckDesc;
        }

        public Object getInputType() {
            return inputType;
        }

        public void setInputType(Object inputType) {
            this.inputType = inputType;
        }

        public Object getInputDesc() {
            return inputDesc;
        }

        public void setInputDesc(Object inputDesc) {
            this.inputDesc = inputDesc;
        }

        public Object getVteType() {
            return vteType;
        }

        public void setVteType(Object vteType) {
            // vteType, like inputType and inputDesc, is an Object slot that round-trips any value,
            // including null, unchanged.
            this.vteType = vteType;
        }
    }
}
