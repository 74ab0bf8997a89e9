/*
 * Holds a chart reply: an envelope with flag, code and message, and a DataBean with the int counts
 * muNo and notMuNo plus a list of points, each a float readLength against a string statYm.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class UserCourseChartBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Same layout as UseTcHourChartBean's DataBean minus its three check counts, but a separate
     * class, so one can't be passed for the other.
     */
    public static class DataBean implements Serializable {
        private int muNo;
        private int notMuNo;
        /**
         * The list is null until setStatList is called and keeps the order it was given in.
         */
        private List<UserCourseChartBean.DataBean.StatListBean> statList;

        public int getMuNo() {
            return muNo;
        }

        public void setMuNo(int muNo) {
            this.muNo = muNo;
        }

        public int getNotMuNo() {
            return notMuNo;
        }

        public void setNotMuNo(int notMuNo) {
            this.notMuNo = notMuNo;
        }

        public List<UserCourseChartBean.DataBean.StatListBean> getStatList() {
            return statList;
        }

        public void setStatList(List<UserCourseChartBean.DataBean.StatListBean> statList) {
            this.statList = statList;
        }

        public static class StatListBean implements Serializable {
            /**
             * A float keeps fractions such as 12.5 but only about seven significant digits.
             */
            private float readLength;
            private String statYm;

            public float getReadLength() {
                return readLength;
            }

            public void setReadLength(float readLength) {
                this.readLength = readLength;
            }

            public String getStatYm() {
                return statYm;
            }

            public void setStatYm(String statYm) {
                this.statYm = statYm;
            }
        }
    }
}
