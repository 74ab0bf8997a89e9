/*
 * Holds one paged response: a success flag, a numeric code, a message, a total count, an untyped
 * data slot and a list of row records, each a RowsBean of per-row values. Neither class has logic;
 * every getter returns the field as stored and every setter overwrites it, so the rows list is
 * shared by reference with whoever set it. Primitive fields read false or 0 until set, while
 * reference fields, the list included, read null.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class AddittionCourseBean {

    private boolean result;
    /**
     * Typed Object, so any value can be stored here, and callers must check its runtime type
     * before casting it.
     */
    private Object data;
    private String msg;
    private int total;
    private int code;
    /**
     * Null until setRows is called, so callers that iterate it must handle null, and an empty list
     * is distinct from none; total is a separate int and need not equal the list size.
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
     * One row record: Object-typed fields accept any value and read null when absent, while int,
     * long and double fields read 0 when absent, so a 0 cannot be told apart from a missing value.
     */
    public static class RowsBean {

        private Object uvtSn;
        private long creationDate;
        private int sn;
        private int tcSn;
        private String ttName;
        private String courseName;
        private Object vttSn;
        private Object vttName;
        private Object trainingDate;
        private Object resultCode;
        /**
         * readLength and havedLength are doubles with no tie between them in this class, and
         * neither setter checks range or sign.
         */
        private double readLength;
        private double havedLength;
        private int finishMark;
        private Object uvtfinishMark;

        public Object getUvtSn() {
            return uvtSn;
        }

        public void setUvtSn(Object uvtSn) {
            this.uvtSn = uvtSn;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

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

        public Object getVttSn() {
            return vttSn;
        }

        public void setVttSn(Object vttSn) {
            this.vttSn = vttSn;
        }

        public Object getVttName() {
            return vttName;
        }

        public void setVttName(Object vttName) {
            this.vttName = vttName;
        }

        public Object getTrainingDate() {
            return trainingDate;
        }

        public void setTrainingDate(Object trainingDate) {
            this.trainingDate = trainingDate;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }

        public double getReadLength() {
            return readLength;
        }

        public void setReadLength(double readLength) {
            this.readLength = readLength;
        }

        public double getHavedLength() {
            return havedLength;
        }

        public void setHavedLength(double havedLength) {
            this.havedLength = havedLength;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public Object getUvtfinishMark() {
            return uvtfinishMark;
        }

        public void setUvtfinishMark(Object uvtfinishMark) {
            this.uvtfinishMark = uvtfinishMark;
        }
    }
}
