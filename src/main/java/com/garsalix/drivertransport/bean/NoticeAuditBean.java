/*
 * Holds one response envelope: a boolean result flag, an int code, an int total, loosely typed msg
 * and data, and a list of RowsBean records. Each RowsBean is a flat record of notice fields. Every
 * accessor reads or writes exactly one field, and none of them consults another field. As a
 * result, total is not computed from rows, and code and result are stored independently of each
 * other. A reader has to check each value on its own, and the only ordering rule is to set a value
 * before relying on it.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * No equals, hashCode or toString is overridden, so two envelopes with identical values still
 * compare unequal and print only as class name plus hash.
 */
public class NoticeAuditBean {

    /**
     * Typed as Object, so data and msg keep whatever value is assigned, of any type. A reader must
     * check the type with instanceof before casting, and both are null until set.
     */
    private Object data;
    private Object msg;
    /**
     * A primitive int, so an envelope whose total was never set reads 0 and cannot be told apart
     * from an explicit zero. Nothing keeps total equal to rows.size().
     */
    private int total;
    /**
     * Like total, code defaults to 0 and result defaults to false, so reading them before they are
     * set gives those values rather than an error.
     */
    private int code;
    private boolean result;
    /**
     * Null until setRows is called. The setter stores the caller's list reference and getRows
     * hands back that same reference, so adding or removing elements through either one changes
     * this bean's rows.
     */
    private List<RowsBean> rows;

    /**
     * Boolean getter uses the is prefix, which makes the bean property name result rather than
     * isResult.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so a row can be created without an enclosing NoticeAuditBean instance.
     * Each element of rows is one of these.
     */
    public static class RowsBean {

        /**
         * Four fields here are primitive ints: sn, mark, ntId and checkMark. Each defaults to 0,
         * so an unset value reads as zero rather than null.
         */
        private int sn;
        private String orgId;
        /**
         * Most fields in this record are Object, and each accessor stores and returns the assigned
         * value unchanged. Callers must cast, and they get null for anything never set.
         */
        private Object channelId;
        private Object orgName;
        private String userId;
        private Object userName;
        private Object userMark;
        private Object sendObject;
        private String noticeTitle;
        private Object noticeContent;
        private int mark;
        private Object sendType;
        private Object sendWay;
        private Object attachmentUrl;
        private Object adId;
        private Object noticeSn;
        private Object parentSn;
        /**
         * The begin and end creation dates are Object while creationDate is long, so comparing
         * them needs a conversion by the caller. Nothing here converts between them.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        /**
         * Stored as a raw long with no unit or time-zone conversion in this class; defaults to 0
         * when unset.
         */
        private long creationDate;
        private Object viewMark;
        private Object viewDate;
        private Object sendRecord;
        private int ntId;
        /**
         * ntName is one of the few String fields alongside orgId, userId and noticeTitle. The
         * same-named fields in NoticeDetaingBean.DataBean use different types in several places.
         */
        private String ntName;
        private Object resultCode;
        private Object fileUrl;
        private Object fileName;
        private Object fileType;
        private Object uleSn;
        private Object checkUserName;
        private int checkMark;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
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

        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getUserMark() {
            return userMark;
        }

        public void setUserMark(Object userMark) {
            this.userMark = userMark;
        }

        public Object getSendObject() {
            return sendObject;
        }

        public void setSendObject(Object sendObject) {
            this.sendObject = sendObject;
        }

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public Object getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(Object noticeContent) {
            this.noticeContent = noticeContent;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public Object getSendType() {
            return sendType;
        }

        public void setSendType(Object sendType) {
            this.sendType = sendType;
        }

        public Object getSendWay() {
            return sendWay;
        }

        public void setSendWay(Object sendWay) {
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

        public Object getSendRecord() {
            return sendRecord;
        }

        public void setSendRecord(Object sendRecord) {
            this.sendRecord = sendRecord;
        }

        public int getNtId() {
            return ntId;
        }

        public void setNtId(int ntId) {
            this.ntId = ntId;
        }

        public String getNtName() {
            return ntName;
        }

        public void setNtName(String ntName) {
            this.ntName = ntName;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public Object getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(Object fileUrl) {
            this.fileUrl = fileUrl;
        }

        public Object getFileName() {
            return fileName;
        }

        public void setFileName(Object fileName) {
            this.fileName = fileName;
        }

        public Object getFileType() {
            return fileType;
        }

        public void setFileType(Object fileType) {
            this.fileType = fileType;
        }

        public Object getUleSn() {
            return uleSn;
        }

        public void setUleSn(Object uleSn) {
            this.uleSn = uleSn;
        }

        public Object getCheckUserName() {
            return checkUserName;
        }

        public void setCheckUserName(Object checkUserName) {
            this.checkUserName = checkUserName;
        }

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }
    }
}
