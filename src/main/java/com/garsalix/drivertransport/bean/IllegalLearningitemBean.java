/*
 * Carries a list of violation rows with a result flag, a code, a message and a total. Each
 * RowsBean holds a violation description, a signature picture url, a creation date stored as a
 * long, and four int marks: checkMark, finishMark, payMark and spotCheckMark. Values are stored as
 * given, and nothing here derives one mark from another.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class IllegalLearningitemBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    private int total;
    /**
     * Null until setRows is called. getRows returns this same list, so changes made to it reach
     * the bean.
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
     * Static and Serializable so that each row is written along with the outer bean.
     */
    public static class RowsBean implements Serializable {
        /**
         * The four marks are plain ints that default to 0 when absent. No range is enforced, so
         * any int is stored.
         */
        private int checkMark;
        /**
         * A long, so values beyond the int maximum of 2,147,483,647, such as 1,600,000,000,000,
         * fit without overflow.
         */
        private long creationDate;
        private int finishMark;
        private int payMark;
        /**
         * A String url that stays null until setSignPicUrl runs.
         */
        private String signPicUrl;
        private int sn;
        private int spotCheckMark;
        private String violationDesc;

        public int getCheckMark() {
            return checkMark;
        }

        public void setCheckMark(int checkMark) {
            this.checkMark = checkMark;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public int getFinishMark() {
            return finishMark;
        }

        public void setFinishMark(int finishMark) {
            this.finishMark = finishMark;
        }

        public int getPayMark() {
            return payMark;
        }

        public void setPayMark(int payMark) {
            this.payMark = payMark;
        }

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

        public int getSpotCheckMark() {
            return spotCheckMark;
        }

        public void setSpotCheckMark(int spotCheckMark) {
            this.spotCheckMark = spotCheckMark;
        }

        public String getViolationDesc() {
            return violationDesc;
        }

        public void setViolationDesc(String violationDesc) {
            this.violationDesc = violationDesc;
        }
    }
}
