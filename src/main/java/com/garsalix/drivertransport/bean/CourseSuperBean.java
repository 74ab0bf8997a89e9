/*
 * Carries a response envelope whose rows list holds RowsBean records, each a flat mix of String,
 * int, long and Object fields. Callers reach the list through getRows and setRows, which store and
 * return the list reference itself without copying. RowsBean accessors likewise read and overwrite
 * single fields with no checks.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class CourseSuperBean {

    private boolean result;
    private Object data;
    private String msg;
    private int total;
    private int code;
    /**
     * Null until setRows is called; no empty list is supplied, so a caller that loops over getRows
     * must check for null first.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested holder; each int field such as sn, tcSn, mrMark, courseLength, readNo and
     * studyState starts at 0 and each reference at null, so a 0 or null can mean either unset or
     * an actual value.
     */
    public static class RowsBean {

        /**
         * adId and adName are Strings here, unlike the Object adId and adName in
         * CompanyDriverRegistrationBean.RowsBean.
         */
        private String adId;
        private String adName;
        private int sn;
        private Object orgId;
        private Object adTcSn;
        private int tcSn;
        private Object userId;
        private String addType;
        private Object ttSn;
        private String courseName;
        private int mrMark;
        /**
         * Held as a primitive long, so a missing value reads as 0 rather than null; turning it
         * into a calendar value is the caller's job.
         */
        private long creationDate;
        private String ttName;
        private int courseLength;
        private int readNo;
        /**
         * lastCheckMark and lastCheckDesc are untyped Objects that default to null, so a caller
         * must test for null and check the runtime type before using them.
         */
        private Object lastCheckMark;
        private Object lastCheckDesc;
        private int studyState;
        private Object resultCode;

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdName() {
            return adName;
        }

        public void setAdName(String adName) {
            this.adName = adName;
        }

        public int getStudyState() {
            return studyState;
        }

        /**
         * Stores any int without a range check, so a caller that maps studyState to a fixed set of
         * states has to handle values outside that set itself.
         */
        public void setStudyState(int studyState) {
            this.studyState = studyState;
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

        public Object getAdTcSn() {
            return adTcSn;
        }

        public void setAdTcSn(Object adTcSn) {
            this.adTcSn = adTcSn;
        }

        public int getTcSn() {
            return tcSn;
        }

        public void setTcSn(int tcSn) {
            this.tcSn = tcSn;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public String getAddType() {
            return addType;
        }

        public void setAddType(String addType) {
            this.addType = addType;
        }

        public Object getTtSn() {
            return ttSn;
        }

        public void setTtSn(Object ttSn) {
            this.ttSn = ttSn;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getMrMark() {
            return mrMark;
        }

        public void setMrMark(int mrMark) {
            this.mrMark = mrMark;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getTtName() {
            return ttName;
        }

        public void setTtName(String ttName) {
            this.ttName = ttName;
        }

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        public int getReadNo() {
            return readNo;
        }

        public void setReadNo(int readNo) {
            this.readNo = readNo;
        }

        public Object getLastCheckMark() {
            return lastCheckMark;
        }

        public void setLastCheckMark(Object lastCheckMark) {
            this.lastCheckMark = lastCheckMark;
        }

        public Object getLastCheckDesc() {
            return lastCheckDesc;
        }

        public void setLastCheckDesc(Object lastCheckDesc) {
            this.lastCheckDesc = lastCheckDesc;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
