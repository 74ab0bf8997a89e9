/*
 * Holds a paged list result whose entries describe notices. The outer object keeps a flag, a code,
 * an Object message, an untyped data value, an int total and a list of RowsBean entries. Both
 * classes implement Serializable, so Java object serialization can write an instance, but only
 * when every non-null value in the Object-typed fields and in the list is itself serializable.
 * Each method reads or writes a single field with no checks, so rows, total and the entries are
 * not kept consistent by this code.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization identity is computed from the class's
 * structure; adding, removing or retyping a field changes it, and previously written forms then
 * fail to read back.
 */
public class HomeNewsListViewBean implements Serializable {

    private boolean result;
    private Object data;
    /**
     * Unlike the String message in the other result beans, msg is an Object here, so callers must
     * check its type before treating it as text.
     */
    private Object msg;
    private int total;
    private int code;
    /**
     * For the whole object to serialize, the list implementation set here must be serializable as
     * well as its elements; ArrayList, for example, is.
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
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Implements Serializable because list entries are written along with the outer object, and an
     * entry without it would make writeObject throw NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        private int sn;
        private Object orgId;
        private String orgName;
        private Object userId;
        private Object userName;
        private Object userMark;
        /**
         * sendObject is an int that defaults to 0, and the setter stores any int without a range
         * check.
         */
        private int sendObject;
        private String noticeTitle;
        private Object noticeContent;
        private Object mark;
        private Object sendType;
        private Object sendWay;
        private Object attachmentUrl;
        private Object adId;
        /**
         * sn and noticeSn are separate int fields, while parentSn is an Object; no method here
         * links an entry to another by these values.
         */
        private int noticeSn;
        private Object parentSn;
        /**
         * The begin and end values are Objects, while creationDate is a long; nothing here checks
         * whether creationDate falls between them.
         */
        private Object beginCreationDate;
        private Object endCreationDate;
        private long creationDate;
        private int viewMark;
        private Object viewDate;
        private Object sendRecord;
        private int stMark;
        private Object resultCode;
        /**
         * Like viewMark and stMark, this flag is a plain int defaulting to 0; its accessors stand
         * before the others, but member order has no effect on behaviour.
         */
        private int forceSignMark;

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

        /**
         * These accessors appear above the channelId declaration, which Java allows because fields
         * are resolved regardless of where they are declared in the class.
         */
        public Object getChannelId() {
            return channelId;
        }

        public void setChannelId(Object channelId) {
            this.channelId = channelId;
        }

        private Object channelId;  //栏目ID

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

        public Object getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(Object noticeContent) {
            this.noticeContent = noticeContent;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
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

        public int getNoticeSn() {
            return noticeSn;
        }

        public void setNoticeSn(int noticeSn) {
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

        public int getViewMark() {
            return viewMark;
        }

        public void setViewMark(int viewMark) {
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

        public int getStMark() {
            return stMark;
        }

        public void setStMark(int stMark) {
            this.stMark = stMark;
        }

        /**
         * Returns whatever Object was stored, null by default, with no conversion to a number.
         */
        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
