/*
 * Holds a response envelope as plain mutable state: a success flag, a status code, a message
 * string, two untyped fields and one nested DataBean record. Each accessor only reads or writes
 * its own field, with no validation, conversion or link between fields, so setters can be called
 * in any order. DataBean is a static nested class, so it can be built and filled without an outer
 * instance and then attached through setData.
 */
package com.garsalix.drivertransport.bean;

public class UserNoticeSignBean {

    /**
     * result and code are primitives, so a fresh instance reports false and 0 until set, and
     * nothing keeps the flag consistent with the code.
     */
    private boolean result;
    private DataBean data;
    private String msg;
    /**
     * rows and total are typed Object, so they accept any value or null, and callers must check
     * the runtime type before casting.
     */
    private Object rows;
    private Object total;
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataBean getData() {
        // Returns the stored DataBean reference itself, so changes made through it are seen by
        // this envelope; it is null until setData is called.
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
     * Each field is stored and returned unchanged by its accessor pair; String and Object fields
     * start as null, sn at 0 and the two long fields at 0L.
     */
    public static class DataBean {

        private int sn;
        private String userId;
        /**
         * The Object-typed fields here accept any value, including null, and return exactly what
         * was stored, so their runtime type depends on whoever called the setter.
         */
        private Object userName;
        private Object noticeSn;
        private Object userType;
        private Object sendType;
        private Object userIds;
        /**
         * creationDate and viewDate are long primitives, so an unset value reads 0 and cannot be
         * told apart from a stored 0.
         */
        private long creationDate;
        private long viewDate;
        private Object userMobile;
        private String viewMark;
        private Object adId;
        private Object orgId;
        private Object ftId;
        private Object resultCode;
        private Object plateNo;
        /**
         * signPicUrl is kept as a plain String; nothing here checks its form or that it is
         * non-empty.
         */
        private String signPicUrl;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getNoticeSn() {
            return noticeSn;
        }

        public void setNoticeSn(Object noticeSn) {
            this.noticeSn = noticeSn;
        }

        public Object getUserType() {
            return userType;
        }

        public void setUserType(Object userType) {
            this.userType = userType;
        }

        public Object getSendType() {
            return sendType;
        }

        public void setSendType(Object sendType) {
            this.sendType = sendType;
        }

        public Object getUserIds() {
            return userIds;
        }

        public void setUserIds(Object userIds) {
            this.userIds = userIds;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public long getViewDate() {
            return viewDate;
        }

        public void setViewDate(long viewDate) {
            this.viewDate = viewDate;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }

        public String getViewMark() {
            return viewMark;
        }

        public void setViewMark(String viewMark) {
            this.viewMark = viewMark;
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

        public Object getFtId() {
            return ftId;
        }

        public void setFtId(Object ftId) {
            this.ftId = ftId;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(Object plateNo) {
            this.plateNo = plateNo;
        }

        public String getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(String signPicUrl) {
            this.signPicUrl = signPicUrl;
        }
    }
}
