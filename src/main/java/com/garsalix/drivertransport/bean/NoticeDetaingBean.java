/*
 * Holds one envelope with the same result, code, msg, total and rows slots as the other beans in
 * this package. Here, though, data is a typed DataBean and rows and total are plain Object.
 * DataBean carries the fields of a single notice. Several of them are typed more strictly than
 * their namesakes in NoticeAuditBean.RowsBean: sendObject, sendType, sendWay and resultCode are
 * int, and noticeContent and the file fields are String. Values pass in through setters and out
 * through getters unchanged, and no method reads another field.
 */
package com.garsalix.drivertransport.bean;

/**
 * No equals, hashCode or toString override, so instances compare by identity.
 */
public class NoticeDetaingBean {

    /**
     * Null until setData is called. getData returns the same DataBean reference, so calling its
     * setters changes what this envelope holds.
     */
    private DataBean data;
    /**
     * msg is a String here, whereas NoticeAuditBean keeps msg as Object.
     */
    private String msg;
    /**
     * total and rows are plain Object, so either can hold any value or null. A caller must check
     * the type before treating rows as a collection or total as a number.
     */
    private Object total;
    private int code;
    private Object rows;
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
     * Static nested class, instantiable on its own without a NoticeDetaingBean.
     */
    public static class DataBean {

        /**
         * sn is an int that defaults to 0, while orgId here is Object, unlike the String orgId in
         * NoticeAuditBean.RowsBean.
         */
        private int sn;
        private Object orgId;
        private Object channelId;
        private Object orgName;
        private String userId;
        private String userName;
        private Object userMark;
        /**
         * sendObject, sendType and sendWay are ints defaulting to 0. Copying them from
         * NoticeAuditBean.RowsBean, where they are Object, needs an explicit cast or conversion.
         */
        private int sendObject;
        private String noticeTitle;
        private String noticeContent;
        private int mark;
        private int sendType;
        private int sendWay;
        private Object attachmentUrl;
        private Object adId;
        private Object noticeSn;
        private Object parentSn;
        private Object beginCreationDate;
        private Object endCreationDate;
        /**
         * Kept as a raw long with no conversion; 0 when never set.
         */
        private long creationDate;
        private Object viewMark;
        private Object viewDate;
        private String sendRecord;
        /**
         * forceSignMark and stMark appear only in this record, not in NoticeAuditBean.RowsBean.
         * Both default to 0.
         */
        private int forceSignMark;
        private int stMark;
        /**
         * resultCode is an int here but Object in NoticeAuditBean.RowsBean. An unset value reads
         * 0.
         */
        private int resultCode;
        /**
         * The file URL, name and type are Strings that stay null until set. Nothing here checks
         * that they are filled together.
         */
        private String fileUrl;
        private String fileName;
        private String fileType;

        public int getForceSignMark() {
            return forceSignMark;
        }

        public void setForceSignMark(int forceSignMark) {
            this.forceSignMark = forceSignMark;
        }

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

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getUserMark() {
            return userMark;
        }

        public void setUserMark(Object userMark) {
            this.userMark = userMark;
        }

        public int getSendObject() {
            return sendObject;
        }

        public void setSendObject(int sendObject) {
            this.sendObject = sendObject;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public int getSendType() {
            return sendType;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public int getSendWay() {
            return sendWay;
        }

        public void setSendWay(int sendWay) {
            this.sendWay = sendWay;
        }

        public Object getAttachmentUrl() {
            return attachmentUrl;
        }

        public void setAttachmentUrl(Object attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }

        public Object getNoticeSn() {
            return noticeSn;
        }

        public void setNoticeSn(Object noticeSn) {
            this.noticeSn = noticeSn;
        }

        public Object getParentSn() {
            return parentSn;
        }

        public void setParentSn(Object parentSn) {
            this.parentSn = parentSn;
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

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public Object getViewMark() {
            return viewMark;
        }

        public void setViewMark(Object viewMark) {
            this.viewMark = viewMark;
        }

        public Object getViewDate() {
            return viewDate;
        }

        public void setViewDate(Object viewDate) {
            this.viewDate = viewDate;
        }

        public String getSendRecord() {
            return sendRecord;
        }

        public void setSendRecord(String sendRecord) {
            this.sendRecord = sendRecord;
        }

        public int getStMark() {
            return stMark;
        }

        public void setStMark(int stMark) {
            this.stMark = stMark;
        }

        public int getResultCode() {
            return resultCode;
        }

        public void setResultCode(int resultCode) {
            this.resultCode = resultCode;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
