/*
 * Holds a reply whose data slot carries one meeting or course record, inside the same envelope of
 * success flag, code and untyped rows and total used by the other reply types. The record keeps
 * numeric ids alongside their display names, long begin and end times, planned and actual counts,
 * descriptive text, an attached file's URL, name and type, and many untyped fields. Every accessor
 * only reads or writes one field, so nothing here keeps related values consistent.
 */
package com.garsalix.drivertransport.bean;

/**
 * This class is not Serializable. Its msg is typed Object, unlike the String msg in the other
 * reply types, so callers must not assume it holds text.
 */
public class MeetingCourseBean {

    private boolean result;
    private DataBean data;

    private Object msg;
    /**
     * rows and total are untyped and null until set; test their type before casting.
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
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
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
     * Static nested, so it can be created independently of an outer instance.
     */
    public static class DataBean {

        /**
         * mtId and mfId are kept next to mtName and mfName, but nothing links them: setting an id
         * leaves the matching name unchanged.
         */
        private int mtId;
        private Object orgId;
        private int mfId;
        private String meetingName;
        /**
         * The begin and end times are primitive long with default 0, and nothing checks that
         * endDate is not before beginDate.
         */
        private long beginDate;
        private long endDate;
        private Object creationDate;
        private String meetingAddr;
        private String moderator;
        private String recorder;
        /**
         * setNo and actualNo are independent ints; no rule here bounds actualNo by setNo or keeps
         * either non-negative.
         */
        private int setNo;
        private int actualNo;
        private String meetingContent;
        private String comments;
        private Object userId;
        /**
         * sn is Object here, while the list records keep sn as an int, so code shared between them
         * cannot cast it to Integer without checking.
         */
        private Object sn;
        private Object resultCode;
        private int finishMark;
        private String mtName;
        private String mfName;
        private String userName;
        private Object omuSn;
        /**
         * minMi defaults to 0 when unset, the same as an explicit 0.
         */
        private int minMi;
        private Object signPicUrl;
        private Object photoUrl;
        private Object orgName;
        private String trainer;
        private Object meetingUsers;
        private Object orgMeetingRes;
        private Object orgMeetingUsers;
        private Object dataFlag;
        /**
         * forcePhotoMark is an int flag whose unset value is 0; no other value is interpreted in
         * this class.
         */
        private int forcePhotoMark;
        private String fileUrl;//资料文件
        /**
         * fileName and fileType are stored separately from fileUrl, and nothing derives one from
         * another. For example, a fileName of a.pdf with no setFileType call leaves fileType null.
         */
        private String fileName;
        private String fileType;

        public int getForcePhotoMark() {
            return forcePhotoMark;
        }

        public void setForcePhotoMark(int forcePhotoMark) {
            this.forcePhotoMark = forcePhotoMark;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public int getMtId() {
            return mtId;
        }

        public void setMtId(int mtId) {
            this.mtId = mtId;
        }

        public int getMfId() {
            return mfId;
        }

        public void setMfId(int mfId) {
            this.mfId = mfId;
        }

        public String getMeetingName() {
            return meetingName;
        }

        public void setMeetingName(String meetingName) {
            this.meetingName = meetingName;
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

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public String getMeetingAddr() {
            return meetingAddr;
        }

        public void setMeetingAddr(String meetingAddr) {
            this.meetingAddr = meetingAddr;
        }

        public String getModerator() {
            return moderator;
        }

        public void setModerator(String moderator) {
            this.moderator = moderator;
        }

        public String getRecorder() {
            return recorder;
        }

        public void setRecorder(String recorder) {
            this.recorder = recorder;
        }

        public int getSetNo() {
            return setNo;
        }

        public void setSetNo(int setNo) {
            this.setNo = setNo;
        }

        public int getActualNo() {
            return actualNo;
        }

        public void setActualNo(int actualNo) {
            this.actualNo = actualNo;
        }

        public String getMeetingContent() {
            return meetingContent;
        }

        public void setMeetingContent(String meetingContent) {
            this.meetingContent = meetingContent;
        }

        public String getComments() {
            return comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getSn() {
            return sn;
        }

        public void setSn(Object sn) {
            this.sn = sn;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public String getMtName() {
            return mtName;
        }

        public void setMtName(String mtName) {
            this.mtName = mtName;
        }

        public String getMfName() {
            return mfName;
        }

        public void setMfName(String mfName) {
            this.mfName = mfName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Object getOmuSn() {
            return omuSn;
        }

        public void setOmuSn(Object omuSn) {
            this.omuSn = omuSn;
        }

        public int getMinMi() {
            return minMi;
        }

        public void setMinMi(int minMi) {
            this.minMi = minMi;
        }

        public Object getSignPicUrl() {
            return signPicUrl;
        }

        public void setSignPicUrl(Object signPicUrl) {
            this.signPicUrl = signPicUrl;
        }

        public Object getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(Object photoUrl) {
            this.photoUrl = photoUrl;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public String getTrainer() {
            return trainer;
        }

        public void setTrainer(String trainer) {
            this.trainer = trainer;
        }

        public Object getMeetingUsers() {
            return meetingUsers;
        }

        public void setMeetingUsers(Object meetingUsers) {
            this.meetingUsers = meetingUsers;
        }

        public Object getOrgMeetingRes() {
            return orgMeetingRes;
        }

        public void setOrgMeetingRes(Object orgMeetingRes) {
            this.orgMeetingRes = orgMeetingRes;
        }

        public Object getOrgMeetingUsers() {
            return orgMeetingUsers;
        }

        public void setOrgMeetingUsers(Object orgMeetingUsers) {
            this.orgMeetingUsers = orgMeetingUsers;
        }

        public Object getDataFlag() {
            return dataFlag;
        }

        public void setDataFlag(Object dataFlag) {
            this.dataFlag = dataFlag;
        }

        /**
         * Returns null until set, as do the file name and type getters below.
         */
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

        /**
         * Returns the stored text exactly as given, with no normalisation of case or format.
         */
        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }
    }
}
