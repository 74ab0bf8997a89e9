/*
 * Holds one paged response whose rows are RowsBean records, each carrying a list of PhotoListBean
 * entries, so the data nests three levels deep: envelope, row, photo. All three classes only store
 * and return values; no method reads another field, validates input or copies a list, so whoever
 * sets photoList or rows shares that same list object with every later getter caller. Primitive
 * fields read false or 0 until set and reference fields read null, so a missing int cannot be told
 * apart from a real 0. Only PhotoListBean implements Serializable; the enclosing classes do not.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class AuditBean {

    /**
     * result is a boolean read through isResult, the JavaBeans form for boolean getters, so its
     * property name is result.
     */
    private boolean result;
    /**
     * Unlike the Object-typed data slot in the sibling response classes, data here is an int, so
     * it reads 0 when unset and can never be null.
     */
    private int data;
    private String msg;
    private int total;
    private int code;
    /**
     * Null until setRows runs, so a caller that loops over getRows must check for null first;
     * total is held apart, and nothing here keeps it equal to the list size.
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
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
     * One row record with a mix of typed and Object fields: Object fields accept any runtime value
     * and need a type check before casting, while the int and long fields default to 0.
     */
    public static class RowsBean {

        private Object adId;
        private Object orgId;
        private Object orgName;
        private Object checkUserId;
        /**
         * checkUserName is a String while checkUserId and spotCheckUserName around it are Object,
         * so only this one can be read as text without a cast.
         */
        private String checkUserName;
        private Object spotCheckUserName;
        /**
         * checkMark, finishMark and spotCheckMark are plain ints; no setter limits them to any set
         * of values, so any int stored is returned unchanged.
         */
        private int checkMark;
        private Object spotCheckUserId;
        private String checkDesc;
        private Object spotCheckDesc;
        private Object resultCode;
        /**
         * creationDate and updateDate are longs that read 0 until set; nothing here orders them or
         * converts them to a date type.
         */
        private long creationDate;
        private String userName;
        private String photoUrl;
        /**
         * statYm is kept as a String and is neither parsed nor checked for format in this class.
         */
        private String statYm;
        private int sn;
        private String chName;
        /**
         * setChLength and actualChLength are independent ints; neither setter compares one to the
         * other or rejects negative values.
         */
        private int setChLength;
        private int actualChLength;
        private int finishMark;
        private int spotCheckMark;
        private Object muMark;
        private String pjtMark;
        private Object comments;
        /**
         * Null until set; the getter hands out the stored list itself, so adding or removing
         * entries through it changes the list this row holds.
         */
        private List<PhotoListBean> photoList;
        private long updateDate;
        private int chNo;
        /**
         * The begin and end fields here and below are Object-typed and paired by name only; no
         * code checks that a begin value comes before its end value.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        private Object beginSetYm;
        private Object endSetYm;
        private String chType;
        private Object ootSn;
        private Object lastMonthNo;
        private Object passCheckNo;
        private Object notPassCheckNo;
        private Object muNo;
        private Object notMuNo;
        private Object useChNo;
        /**
         * userId and oUserId are separate Object fields; setting one leaves the other unchanged.
         */
        private Object userId;
        private Object atpSn;
        private Object dlNo;
        private Object oUserId;
        private Object userMobile;
        private String signPicUrl;
        /**
         * listCourse is typed Object, not a List, so a caller must test its runtime type before
         * treating it as a collection.
         */
        private Object listCourse;

        /**
         * Accessors follow a different order from the field list above; each still reads or writes
         * only its own field.
         */
        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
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

        public String getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(String checkUserName) {
            this.checkUserName = checkUserName;
        }

        public Object getSpotCheckUserName() {
            return spotCheckUserName;
        }

        public void setSpotCheckUserName(Object spotCheckUserName) {
            this.spotCheckUserName = spotCheckUserName;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public Object getSpotCheckUserId() {
            return spotCheckUserId;
        }

        public void setSpotCheckUserId(Object spotCheckUserId) {
            this.spotCheckUserId = spotCheckUserId;
        }

        public String getCheckDesc() {
            return checkDesc;
        }

        public void setCheckDesc(String checkDesc) {
            this.checkDesc = checkDesc;
        }

        public Object getSpotCheckDesc() {
            return spotCheckDesc;
        }

        public void setSpotCheckDesc(Object spotCheckDesc) {
            this.spotCheckDesc = spotCheckDesc;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getStatYm() {
            return statYm;
        }

        public void setStatYm(String statYm) {
            this.statYm = statYm;
        }

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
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
         * Named with a doubled Set because the field itself is setChLength; under the JavaBeans
         * naming rule this setter and getSetChLength map to the property setChLength.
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

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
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

        public List<PhotoListBean> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<PhotoListBean> photoList) {
            this.photoList = photoList;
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
         * Under the JavaBeans decapitalize rule, a name whose first two letters are capitals keeps
         * its case, so introspection reports this getter's property as OUserId while the field is
         * oUserId; name-based mapping must use the form it expects.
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

        public Object getListCourse() {
            return listCourse;
        }

        public void setListCourse(Object listCourse) {
            this.listCourse = listCourse;
        }

        /**
         * The only Serializable type in this file; serializing an instance succeeds only if
         * whatever sits in its Object fields at that moment is itself serializable, otherwise Java
         * serialization throws NotSerializableException.
         */
        public static class PhotoListBean implements Serializable {

            private Object userId;
            private Object utcSn;
            private String url;
            /**
             * snapTime is stored as a String while creationDate next to it is a long; neither is
             * parsed or compared here.
             */
            private String snapTime;
            private long creationDate;
            /**
             * resultCode is Object-typed as in RowsBean, so its runtime type depends on what was
             * set.
             */
            private Object resultCode;

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public Object getUtcSn() {
                return utcSn;
            }

            public void setUtcSn(Object utcSn) {
                this.utcSn = utcSn;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSnapTime() {
                return snapTime;
            }

            public void setSnapTime(String snapTime) {
                this.snapTime = snapTime;
            }

            public long getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }
        }
    }
}
