/*
 * Holds one response of a paged list call: a success flag, a code, a message, a total count and a
 * list of RowsBean records. Each record is a flat set of fields with getters and setters and no
 * logic. Nothing is computed or validated: each setter stores its argument and each getter returns
 * the stored value, so the object only carries data from whatever fills it to whatever reads it.
 * Primitive fields start at 0 or false and all others at null until set, which decides how a
 * reader must treat missing values.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists; an instance starts
 * empty and is filled through the setters or by a mapper that writes the fields directly.
 */
public class ThematicLearnRecordBean {
    private boolean result;
    /**
     * Declared as Object, so the runtime type of the value depends on whatever fills it; a reader
     * must test with instanceof or cast, and a cast to the wrong type throws ClassCastException at
     * run time.
     */
    private Object data;
    /**
     * Also Object here, unlike the String msg of UnUserLearnBean, so reading it as text needs a
     * check or a cast.
     */
    private Object msg;
    /**
     * Stored apart from rows and never compared with it, so nothing here makes total equal
     * rows.size(); the two can differ.
     */
    private int total;
    /**
     * Reads 0 when never set, so a reader cannot tell an unset code from a code of 0.
     */
    private int code;
    /**
     * Null until setRows is called, so callers must check for null before iterating.
     */
    private List<RowsBean> rows;

    /**
     * Named with "is" rather than "get" because the field is a primitive boolean, which is the
     * JavaBeans form for the property "result"; it returns false when never set.
     */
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
     * Returns the stored list itself, so changes made through the returned reference change this
     * object's rows; it returns null if no list was ever set.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's reference without copying it, so later changes to that list are visible
     * through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Declared static, so it holds no reference to a ThematicLearnRecordBean and can be created on
     * its own with new ThematicLearnRecordBean.RowsBean(), which a mapper needs in order to build
     * nested records.
     */
    public static class RowsBean {
        /**
         * The int fields in this record read 0 when unset, so a missing value and a real 0 look
         * the same to a reader.
         */
        private int sn;
        /**
         * Each field declared as Object reads null when unset and carries no compile-time type, so
         * reading it needs an instanceof check or a cast.
         */
        private Object adId;
        private Object ftId;
        private String orgId;
        private String userId;
        private Object certNo;
        private int chNo;
        private int actualChLength;
        private int stId;
        private Object oUserId;
        private Object beginCreationDate;
        private Object endCreationDate;
        private String chName;
        private String photoUrl;
        private String userMobile;
        private Object eeNo;
        private String userName;
        private String orgName;
        private String idcNo;
        private Object toOrgId;
        private Object balance;
        private Object min;
        private int payMark;
        private Object unTNo;
        private Object allowMark;
        private Object tno;
        private Object cost;
        private String plateNo;
        private String adName;
        private int mark;
        private String stName;
        /**
         * Declared long, so it can hold values up to 9223372036854775807, far beyond the int limit
         * of 2147483647; it reads 0 when never set.
         */
        private long creationDate;
        private Object comments;
        private int finishMark;
        private Object checkUserId;
        private Object checkUserName;
        private String checkDesc;
        private Object checkDate;
        private int checkMark;
        private Object passMark;
        private String signPicUrl;
        private int uploadMark;
        private Object dname;
        private Object courseLength;
        private Object courseName;
        private Object resultCode;
        private Object userStcPhotoList;
        private Object channelId;
        private Object updateDate;
        private Object score;
        private Object exSn;
        private Object expressName;
        private Object expressNo;
        private Object exUserName;
        private Object expressMark;
        private Object fbSn;
        private Object uqcSn;
        private int tmenuMark;
        private int qmenuMark;
        private int peMenuMark;
        private int emenuMark;
        private String iconUrl2;

        public String getIconUrl2() {
            return iconUrl2;
        }

        public void setIconUrl2(String iconUrl2) {
            this.iconUrl2 = iconUrl2;
        }

        /**
         * The four menu mark getters and setters work like the others: each is a plain int that
         * reads 0 until set.
         */
        public int getTmenuMark() {
            return tmenuMark;
        }

        public void setTmenuMark(int tmenuMark) {
            this.tmenuMark = tmenuMark;
        }

        public int getQmenuMark() {
            return qmenuMark;
        }

        public void setQmenuMark(int qmenuMark) {
            this.qmenuMark = qmenuMark;
        }

        public int getPeMenuMark() {
            return peMenuMark;
        }

        public void setPeMenuMark(int peMenuMark) {
            this.peMenuMark = peMenuMark;
        }

        public int getEmenuMark() {
            return emenuMark;
        }

        public void setEmenuMark(int emenuMark) {
            this.emenuMark = emenuMark;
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

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getCertNo() {
            return certNo;
        }

        public void setCertNo(Object certNo) {
            this.certNo = certNo;
        }

        public int getChNo() {
            return chNo;
        }

        public void setChNo(int chNo) {
            this.chNo = chNo;
        }

        public int getActualChLength() {
            return actualChLength;
        }

        public void setActualChLength(int actualChLength) {
            this.actualChLength = actualChLength;
        }

        public int getStId() {
            return stId;
        }

        public void setStId(int stId) {
            this.stId = stId;
        }

        /**
         * By the JavaBeans naming rules, a getter named getOUserId yields the property name
         * "OUserId", because a name whose first two letters are capitals is not lower-cased; a
         * tool that finds properties from getters sees that name, not the field name oUserId.
         */
        public Object getOUserId() {
            return oUserId;
        }

        /**
         * Pairs with getOUserId under the same property name "OUserId".
         */
        public void setOUserId(Object oUserId) {
            this.oUserId = oUserId;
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

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public Object getEeNo() {
            return eeNo;
        }

        public void setEeNo(Object eeNo) {
            this.eeNo = eeNo;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getIdcNo() {
            return idcNo;
        }

        public void setIdcNo(String idcNo) {
            this.idcNo = idcNo;
        }

        public Object getToOrgId() {
            return toOrgId;
        }

        public void setToOrgId(Object toOrgId) {
            this.toOrgId = toOrgId;
        }

        public Object getBalance() {
            return balance;
        }

        public void setBalance(Object balance) {
            this.balance = balance;
        }

        public Object getMin() {
            return min;
        }

        public void setMin(Object min) {
            this.min = min;
        }

        public int getPayMark() {
            return payMark;
        }

        public void setPayMark(int payMark) {
            this.payMark = payMark;
        }

        public Object getUnTNo() {
            return unTNo;
        }

        public void setUnTNo(Object unTNo) {
            this.unTNo = unTNo;
        }

        public Object getAllowMark() {
            return allowMark;
        }

        public void setAllowMark(Object allowMark) {
            this.allowMark = allowMark;
        }

        public Object getTno() {
            return tno;
        }

        public void setTno(Object tno) {
            this.tno = tno;
        }

        public Object getCost() {
            return cost;
        }

        public void setCost(Object cost) {
            this.cost = cost;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        /**
         * Returns 0 when never set, like every other int field in this record.
         */
        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public String getStName() {
            return stName;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }

        /**
         * Returns 0 when never set, so a reader that treats 0 as a real value gets a wrong result
         * for records that were never filled.
         */
        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public Object getComments() {
            return comments;
        }

        public void setComments(Object comments) {
            this.comments = comments;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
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

        public String getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public Object getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(Object checkDate) {
            this.checkDate = checkDate;
        }

        /**
         * Typed int here, while UnUserLearnBean.RowsBean keeps its checkMark as Object, so this
         * getter never returns null.
         */
        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public Object getPassMark() {
            return passMark;
        }

        public void setPassMark(Object passMark) {
            this.passMark = passMark;
        }

        /**
         * A String field that is null until set; unlike the Object fields, it needs no cast.
         */
        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public int getUploadMark() {
            return uploadMark;
        }

        public void setUploadMark(int uploadMark) {
            this.uploadMark = uploadMark;
        }

        public Object getDname() {
            return dname;
        }

        public void setDname(Object dname) {
            this.dname = dname;
        }

        public Object getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(Object courseLength) {
            this.courseLength = courseLength;
        }

        public Object getCourseName() {
            return courseName;
        }

        public void setCourseName(Object courseName) {
            this.courseName = courseName;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        /**
         * Held as Object, so any list it holds is untyped and a reader must check its type before
         * iterating.
         */
        public Object getUserStcPhotoList() {
            return userStcPhotoList;
        }

        public void setUserStcPhotoList(Object userStcPhotoList) {
            this.userStcPhotoList = userStcPhotoList;
        }

        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getExSn() {
            return exSn;
        }

        public void setExSn(Object exSn) {
            this.exSn = exSn;
        }

        public Object getExpressName() {
            return expressName;
        }

        public void setExpressName(Object expressName) {
            this.expressName = expressName;
        }

        public Object getExpressNo() {
            return expressNo;
        }

        public void setExpressNo(Object expressNo) {
            this.expressNo = expressNo;
        }

        public Object getExUserName() {
            return exUserName;
        }

        public void setExUserName(Object exUserName) {
            this.exUserName = exUserName;
        }

        public Object getExpressMark() {
            return expressMark;
        }

        public void setExpressMark(Object expressMark) {
            this.expressMark = expressMark;
        }

        public Object getFbSn() {
            return fbSn;
        }

        public void setFbSn(Object fbSn) {
            this.fbSn = fbSn;
        }

        public Object getUqcSn() {
            return uqcSn;
        }

        public void setUqcSn(Object uqcSn) {
            this.uqcSn = uqcSn;
        }
    }
}
