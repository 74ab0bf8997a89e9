/*
 * Holds a record as plain mutable state: an outer object with a result flag, code, message,
 * untyped data, total and a list of rows. Each row carries its own fields plus two nested lists,
 * one of course entries and one of photo entries. No method computes anything: each getter returns
 * its field exactly as last stored, and each setter overwrites it, so a tree built through the
 * setters reads back unchanged through the getters. The three nested types are static, so they can
 * be created and filled on their own before being attached to a parent list. No call order is
 * required, and fields never set keep the Java defaults of false, 0 or null.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class LearnRecordBean {

    /**
     * Stored independently of code and msg; nothing here derives one from the others, so a reader
     * can see true beside any code value and must check each field it relies on.
     */
    private boolean result;
    /**
     * Typed as Object, so any value can be stored and a reader must test the runtime type before
     * casting; it stays null until setData is called.
     */
    private Object data;
    private String msg;
    /**
     * Not tied to rows: after setTotal(25) with a rows list of 10 entries, getTotal returns 25
     * while getRows().size() returns 10, so code must not assume the two agree.
     */
    private int total;
    private int code;
    /**
     * Null on a new instance, not an empty list, so iterating getRows() before setRows has run
     * throws NullPointerException.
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

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this object's rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list are
     * visible through getRows.
     */
    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested type, so a row needs no enclosing LearnRecordBean instance and can be built
     * alone and added to any rows list.
     */
    public static class RowsBean {

        /**
         * Primitive, so a row whose sn was never set reads 0, which cannot be told apart from an
         * explicit 0.
         */
        private int sn;
        /**
         * A long defaulting to 0 when unset; nothing here validates or converts the value.
         */
        private long creationDate;
        /**
         * This field and the other Object-typed fields of this row accept any value and start
         * null, so a reader must check for null and test the runtime type before casting.
         */
        private Object adId;
        private Object orgId;
        private String userName;
        private String statYm;
        private String chName;
        private int chNo;
        /**
         * setChLength and actualChLength are separate ints with no check between them: storing 30
         * and 45 keeps both as given, and negative values are accepted too.
         */
        private int setChLength;
        private int actualChLength;
        private int finishMark;
        private Object checkUserId;
        private Object checkUserName;
        private int checkMark;
        private String checkDesc;
        private Object spotCheckUserId;
        private Object spotCheckUserName;
        private int spotCheckMark;
        private Object spotCheckDesc;
        private Object beginCreationDate;
        private Object endCreationDate;
        private int chType;
        /**
         * Typed as Object here but as int in ListCourseBean, so the same name carries different
         * types at the two levels, and copying one into the other needs an explicit conversion.
         */
        private Object muMark;
        private int pjtMark;
        private Object comments;
        private Object ootSn;
        private Object lastMonthNo;
        private Object passCheckNo;
        private Object notPassCheckNo;
        private Object muNo;
        private Object notMuNo;
        private Object resultCode;
        private String signPicUrl;
        /**
         * Both nested lists start null and are returned and stored by reference, as rows are on
         * the outer class.
         */
        private List<ListCourseBean> listCourse;
        private List<PhotoListBean> photoList;

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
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

        public String getChName() {
            return chName;
        }

        public void setChName(String chName) {
            this.chName = chName;
        }

        /**
         * The accessor names contain "Set" twice because the field itself is named setChLength;
         * under JavaBeans naming, getSetChLength and setSetChLength form the property setChLength.
         */
        public int getSetChLength() {
            return setChLength;
        }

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

        public int getChType() {
            return chType;
        }

        public void setChType(int chType) {
            this.chType = chType;
        }

        public Object getMuMark() {
            return muMark;
        }

        public void setMuMark(Object muMark) {
            this.muMark = muMark;
        }

        public int getPjtMark() {
            return pjtMark;
        }

        public void setPjtMark(int pjtMark) {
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

        /**
         * Returns the stored list, so changes made through it are seen by every holder of this
         * row.
         */
        public List<ListCourseBean> getListCourse() {
            return listCourse;
        }

        public void setListCourse(List<ListCourseBean> listCourse) {
            this.listCourse = listCourse;
        }

        public List<PhotoListBean> getPhotoList() {
            return photoList;
        }

        public void setPhotoList(List<PhotoListBean> photoList) {
            this.photoList = photoList;
        }

        /**
         * Static type nested in RowsBean; its creationDate is a long that defaults to 0, while
         * snapTime is a String that defaults to null, so the two unset cases must be checked
         * differently.
         */
        public static class PhotoListBean {

            private Object userId;
            private Object utcSn;
            private String url;
            private String snapTime;
            private long creationDate;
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

            /**
             * Returns the String exactly as stored; nothing here checks its format.
             */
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

        /**
         * Static type nested in RowsBean for entries of listCourse; its sn, tcSn and otcSn are
         * primitive ints, so any of them left unset reads 0.
         */
        public static class ListCourseBean {

            private int sn;
            private int tcSn;
            private int otcSn;
            private String ttName;
            private String courseName;
            /**
             * Plain int with no bound; setCourseLength accepts 0 or negative values unchanged.
             */
            private int courseLength;
            private Object userId;
            private long creationDate;
            /**
             * readLength and readInterval are Object-typed, unlike the int courseLength, so
             * comparing them with courseLength needs a null check and a cast.
             */
            private Object readLength;
            private Object readInterval;
            private Object mrMark;
            /**
             * An int here, defaulting to 0, whereas RowsBean.muMark is an Object defaulting to
             * null.
             */
            private int muMark;
            private Object mark;
            private Object resultCode;
            /**
             * Declared as List<?>, so elements read through getPhotoList come back only as Object,
             * and nothing but null can be added through that reference; a list has to be built
             * elsewhere and passed in whole.
             */
            private List<?> photoList;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public int getTcSn() {
                return tcSn;
            }

            public void setTcSn(int tcSn) {
                this.tcSn = tcSn;
            }

            public int getOtcSn() {
                return otcSn;
            }

            public void setOtcSn(int otcSn) {
                this.otcSn = otcSn;
            }

            public String getTtName() {
                return ttName;
            }

            public void setTtName(String ttName) {
                this.ttName = ttName;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public int getCourseLength() {
                return courseLength;
            }

            public void setCourseLength(int courseLength) {
                this.courseLength = courseLength;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public long getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(long creationDate) {
                this.creationDate = creationDate;
            }

            public Object getReadLength() {
                return readLength;
            }

            public void setReadLength(Object readLength) {
                this.readLength = readLength;
            }

            public Object getReadInterval() {
                return readInterval;
            }

            public void setReadInterval(Object readInterval) {
                this.readInterval = readInterval;
            }

            public Object getMrMark() {
                return mrMark;
            }

            public void setMrMark(Object mrMark) {
                this.mrMark = mrMark;
            }

            public int getMuMark() {
                return muMark;
            }

            public void setMuMark(int muMark) {
                this.muMark = muMark;
            }

            public Object getMark() {
                return mark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public List<?> getPhotoList() {
                return photoList;
            }

            /**
             * Accepts a list of any element type, unlike RowsBean.setPhotoList, which takes only
             * PhotoListBean elements.
             */
            public void setPhotoList(List<?> photoList) {
                this.photoList = photoList;
            }
        }
    }
}
