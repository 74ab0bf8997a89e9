/*
 * A serializable holder for a result flag, code, message, an int total and a list of RowsBean
 * entries. Each row pairs a mutable boolean choosed flag with an identifier string, an int marker
 * and two version strings. Rows hold no logic and share no state, so setting the flag on one row
 * leaves the others untouched.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class PrejobPlanBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * This is set separately from rows, so it need not match rows.size().
     */
    private int total;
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

    public static class RowsBean implements Serializable {
        /**
         * This starts false on each new row, and only setChoosed changes it.
         */
        private boolean choosed;
        private String ippvSn;
        /**
         * This is a primitive int, so a value that was never set reads as 0.
         */
        private int orgAddMark;
        private String verDesc;
        /**
         * The version number is stored as a String, and no numeric parsing happens here.
         */
        private String verNo;

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public String getIppvSn() {
            return ippvSn;
        }

        public void setIppvSn(String ippvSn) {
            this.ippvSn = ippvSn;
        }

        public int getOrgAddMark() {
            return orgAddMark;
        }

        public void setOrgAddMark(int orgAddMark) {
            this.orgAddMark = orgAddMark;
        }

        public String getVerDesc() {
            return verDesc;
        }

        public void setVerDesc(String verDesc) {
            this.verDesc = verDesc;
        }

        public String getVerNo() {
            return verNo;
        }

        public void setVerNo(String verNo) {
            this.verNo = verNo;
        }
    }
}
