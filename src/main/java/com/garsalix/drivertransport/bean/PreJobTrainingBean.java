/*
 * Holds a three-level structure of plain records. The outer object has status fields and a list of
 * RowsBean, and each RowsBean has its own attributes plus a list of ListCourseBean entries. Values
 * only pass in and out through accessor pairs; nothing computes, validates or copies them, and
 * each list stays null until a setter stores one. Of the three classes, only the innermost
 * ListCourseBean implements Serializable.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class PreJobTrainingBean {

    private boolean result;
    private Object data;
    /**
     * As a String, unlike PractionerBean's Object msg, getMsg can be used as text without a cast;
     * it is still null until setMsg runs.
     */
    private String msg;
    /**
     * Nothing ties total to rows.size() here either; each holds only what its setter stored.
     */
    private int total;
    private int code;
    /**
     * Null until setRows; getRows hands back this same list object, so changes made through it
     * alter the bean's contents.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested and not Serializable, although the ListCourseBean entries it holds are;
     * passing a RowsBean to ObjectOutputStream.writeObject throws NotSerializableException.
     */
    public static class RowsBean {

        private Object orgId;
        private Object creationDate;
        private Object orgName;
        /**
         * planName is the only String in RowsBean; orgId, orgName, beginDate and endDate are
         * Object and need a cast before use as text or dates.
         */
        private String planName;
        private Object beginDate;
        private Object endDate;
        /**
         * seqNo and sn are separate int fields that both read 0 when unset; nothing here sorts
         * rows by either or keeps them unique.
         */
        private int seqNo;
        private Object resultCode;
        /**
         * Null until setListCourse, and the getter returns this same list; an empty list iterates
         * zero times, while an unset one throws NullPointerException on iteration.
         */
        private List<ListCourseBean> listCourse;
        private int sn;
        private Object tpType;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getTpType() {
            return tpType;
        }

        public void setTpType(Object tpType) {
            this.tpType = tpType;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(Object creationDate) {
            this.creationDate = creationDate;
        }

        public Object getOrgName() {
            return orgName;
        }

        public void setOrgName(Object orgName) {
            this.orgName = orgName;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public Object getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(Object beginDate) {
            this.beginDate = beginDate;
        }

        public Object getEndDate() {
            return endDate;
        }

        public void setEndDate(Object endDate) {
            this.endDate = endDate;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public List<ListCourseBean> getListCourse() {
            return listCourse;
        }

        public void setListCourse(List<ListCourseBean> listCourse) {
            this.listCourse = listCourse;
        }

        /**
         * Serializable, so an instance can be written with ObjectOutputStream on its own; that
         * succeeds only if the values held in its Object fields are themselves serializable,
         * otherwise NotSerializableException is thrown.
         */
        public static class ListCourseBean implements Serializable {

            private Object orgId;
            private Object mrMark;
            private int readNo;
            private String courseName;
            private Object resultCode;
            /**
             * Primitive, so 0 is read both when setStudyState was never called and when 0 was
             * stored.
             */
            private int studyState;
            private Object otpSn;
            /**
             * courseLength is an int and sumCourseLength an Object; nothing here adds lengths into
             * the sum, so two courses of 30 and 45 leave sumCourseLength at whatever was set, or
             * null.
             */
            private int courseLength;
            private Object sumCourseLength;
            private int tcSn;
            private String ttName;
            private Object muMark;
            private Object creationDate;
            private Object oppsSn;
            private int sn;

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

            public Object getOtpSn() {
                return otpSn;
            }

            public void setOtpSn(Object otpSn) {
                this.otpSn = otpSn;
            }

            public int getTcSn() {
                return tcSn;
            }

            public void setTcSn(int tcSn) {
                this.tcSn = tcSn;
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

            public Object getMrMark() {
                return mrMark;
            }

            public void setMrMark(Object mrMark) {
                this.mrMark = mrMark;
            }

            public int getReadNo() {
                return readNo;
            }

            public void setReadNo(int readNo) {
                this.readNo = readNo;
            }

            public Object getResultCode() {
                return resultCode;
            }

            public void setResultCode(Object resultCode) {
                this.resultCode = resultCode;
            }

            public int getStudyState() {
                return studyState;
            }

            public void setStudyState(int studyState) {
                this.studyState = studyState;
            }

            public Object getSumCourseLength() {
                return sumCourseLength;
            }

            public void setSumCourseLength(Object sumCourseLength) {
                this.sumCourseLength = sumCourseLength;
            }

            public Object getCreationDate() {
                return creationDate;
            }

            public void setCreationDate(Object creationDate) {
                this.creationDate = creationDate;
            }

            public Object getMuMark() {
                return muMark;
            }

            public void setMuMark(Object muMark) {
                this.muMark = muMark;
            }

            public Object getOppsSn() {
                return oppsSn;
            }

            public void setOppsSn(Object oppsSn) {
                this.oppsSn = oppsSn;
            }
        }
    }
}
