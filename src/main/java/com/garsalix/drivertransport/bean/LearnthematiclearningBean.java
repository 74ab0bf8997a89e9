/*
 * Carries a list of course rows with a result flag, a code, a message and a total. Each RowsBean
 * holds a course name, a pair of ints for courseLength and readLength, a mark, and the numbers sn,
 * tcSn and uschSn. All of them are stored exactly as the setters receive them.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class LearnthematiclearningBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    private int total;
    /**
     * Null until setRows is called. getRows returns this same list, not a copy.
     */
    private List<RowsBean> rows;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static and Serializable so that rows are written along with the outer bean.
     */
    public static class RowsBean implements Serializable {
        /**
         * courseLength and readLength are independent ints, and the setters store each as given.
         * For example, a readLength of 120 can sit next to a courseLength of 90.
         */
        private int courseLength;
        private String courseName;
        /**
         * An int that reads 0 when never set.
         */
        private int mark;
        private int readLength;
        private int sn;
        private int tcSn;
        private int uschSn;

        public int getCourseLength() {
            return courseLength;
        }

        public void setCourseLength(int courseLength) {
            this.courseLength = courseLength;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        public int getReadLength() {
            return readLength;
        }

        public void setReadLength(int readLength) {
            this.readLength = readLength;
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

        public int getUschSn() {
            return uschSn;
        }

        public void setUschSn(int uschSn) {
            this.uschSn = uschSn;
        }
    }
}
