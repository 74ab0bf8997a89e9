/*
 * Holds one result page of spot-check records: a status code, a message, a flag, an untyped data
 * slot, a list of RowsBean records and a total count. The outer class and the nested RowsBean only
 * hold fields. Each getter returns its field as stored, and each setter overwrites it with no
 * checks, conversions or copies. No call order is needed, and any accessor may be used at any
 * time. Each record in rows carries the vehicle, place, photo, organisation, driver and scoring
 * fields of one entry.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/*
* 抽检纠错
* */
public class SecionInspectionBean {
    /**
     * Primitive fields start at 0 or false, so an instance that was never filled in reports code
     * 0, total 0 and result false rather than null.
     */
    private int code;
    /**
     * Typed as Object, so it can hold a value of any type; a caller must check its runtime type
     * before casting.
     */
    private Object data;
    private String msg;
    /**
     * Null until setRows is called. getRows returns this same list reference, so changes a caller
     * makes to the list are seen through this bean.
     */
    private List<RowsBean> rows;
    /**
     * Kept apart from rows, so it need not equal rows.size(); nothing here keeps the two in step.
     */
    private int total;
    private boolean result;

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
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One record in rows. Many fields are typed Object and keep whatever runtime type was stored.
     * The int and long fields read 0 when unset and the rest read null.
     */
    public static class RowsBean {
        private Object beeUserId;
        private String beeUserName;
        /**
         * A raw long with no unit or conversion applied here; it reads 0 if never set.
         */
        private long creationDate;
        private String vId;             //抽检车辆id
        private Object examAddress;     //抽检地点
        /**
         * The five photo slots are independent fields with separate accessors. Nothing requires
         * them to be filled in order, and an unset slot reads null.
         */
        private Object photoUrl1;       //照片1
        private Object photoUrl2;
        private Object photoUrl3;
        private Object photoUrl4;
        private Object photoUrl5;
        private String plateNo;     //车牌号
        private Object ftId;

        private Object orgId;
        private Object examObject;
        private Object userId;  //driver id
        private Object userName; //driver

        private Object userLExamUsers;

        private Object userLExamItems;

        private Object userLExamItemDto;
        /**
         * The begin and end creation dates are Object-typed and separate from the long
         * creationDate; nothing here relates the three.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        private String orgName;
        private Object cUserName;
        private Object resultCode;
        private int sn;
        /**
         * passMark and spotCheckMark are both plain ints that default to 0. No method here
         * compares them, so a caller that decides pass or fail must make the comparison itself.
         */
        private int passMark;       //及格分数
        private int spotCheckMark;      //成绩
        private String spotCheckUserName;   //抽检人
        /**
         * A raw long like creationDate but stored independently of it; setting one never changes
         * the other.
         */
        private long spotCheckDate;     //抽检时间
        private String spotCheckDesc;   //描述

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public String getSpotCheckUserName() {
            return spotCheckUserName;
        }

        public void setSpotCheckUserName(String spotCheckUserName) {
            this.spotCheckUserName = spotCheckUserName;
        }

        public long getSpotCheckDate() {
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

        public int getPassMark() {
            return passMark;
        }

        public void setPassMark(int passMark) {
            this.passMark = passMark;
        }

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

        public String getBeeUserName() {
            return beeUserName;
        }

        public void setBeeUserName(String beeUserName) {
            this.beeUserName = beeUserName;
        }

        /**
         * Only the capital-V pair getVId/setVId reaches vId in this class. The DataBean in
         * SectionInspectionCouseBean also has a lowercase pair.
         */
        public String getVId() {
            return vId;
        }

        public void setVId(String vId) {
            this.vId = vId;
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

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        /**
         * The accessors use a capital C for the field cUserName, and this is the only pair that
         * reads or writes it.
         */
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
    }
}
