/*
 * Holds a list response as plain data: an envelope with a result flag, an int code, a message, and
 * untyped data and total, plus a typed list of RowsBean entries. Each row carries start and stop
 * longs, a driver string, from and to addresses, and int passenger and drive-length counts.
 * Getters return fields unchanged and setters overwrite them; there is no other behaviour.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class LogBookRecordListBean {

    private boolean result;
    private Object data;
    private String msg;
    private Object total;
    private int code;
    /**
     * Typed as a List of RowsBean here, unlike the Object rows in LogBookDetalisBean. It stays
     * null until set, so callers must check it before iterating.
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

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {

        private int sn;
        private Object uleSn;
        /**
         * startDate and stopDate are primitive longs that read 0 when unset; nothing here relates
         * one to the other.
         */
        private long startDate;
        /**
         * The accessors keep this exact spelling, getDutyDrvier and setDutyDrvier. Any code or
         * mapping keyed on the name must use it exactly as written.
         */
        private String dutyDrvier;
        private int passenger;
        private String fromAddr;
        private long stopDate;
        private String toAddr;
        /**
         * passenger and driveLength are ints defaulting to 0, so a row that was never given them
         * reads as zero.
         */
        private int driveLength;
        private Object resultCode;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public Object getUleSn() {
            return uleSn;
        }

        public void setUleSn(Object uleSn) {
            this.uleSn = uleSn;
        }

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public String getDutyDrvier() {
            return dutyDrvier;
        }

        public void setDutyDrvier(String dutyDrvier) {
            this.dutyDrvier = dutyDrvier;
        }

        public int getPassenger() {
            return passenger;
        }

        public void setPassenger(int passenger) {
            this.passenger = passenger;
        }

        public String getFromAddr() {
            return fromAddr;
        }

        public void setFromAddr(String fromAddr) {
            this.fromAddr = fromAddr;
        }

        public long getStopDate() {
            return stopDate;
        }

        public void setStopDate(long stopDate) {
            this.stopDate = stopDate;
        }

        public String getToAddr() {
            return toAddr;
        }

        public void setToAddr(String toAddr) {
            this.toAddr = toAddr;
        }

        public int getDriveLength() {
            return driveLength;
        }

        public void setDriveLength(int driveLength) {
            this.driveLength = driveLength;
        }

        public Object getResultCode() {
            return resultCode;
        }

        public void setResultCode(Object resultCode) {
            this.resultCode = resultCode;
        }
    }
}
