/*
 * Holds a chart reply: an envelope with flag, code and message, and one DataBean with five int
 * counts and a list of points, each pairing a float chNo with a string statYm.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class UseTcHourChartBean implements Serializable {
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
     * The counts are primitive ints, so any count that was never set reads 0; the point list stays
     * null until setStatList is called.
     */
    public static class DataBean implements Serializable {
        private int muNo;
        private int notCheckNo;
        private int notMuNo;
        private int notPassCheckNo;
        private int passCheckNo;
        /**
         * The fully nested name UseTcHourChartBean.DataBean.StatListBean refers to the same class
         * as the plain StatListBean declared inside DataBean.
         */
        private List<UseTcHourChartBean.DataBean.StatListBean> statList;

        public int getMuNo() {
            return muNo;
        }

        public void setMuNo(int muNo) {
            this.muNo = muNo;
        }

        public int getNotCheckNo() {
            return notCheckNo;
        }

        public void setNotCheckNo(int notCheckNo) {
            this.notCheckNo = notCheckNo;
        }

        public int getNotMuNo() {
            return notMuNo;
        }

        public void setNotMuNo(int notMuNo) {
            this.notMuNo = notMuNo;
        }

        public int getNotPassCheckNo() {
            return notPassCheckNo;
        }

        public void setNotPassCheckNo(int notPassCheckNo) {
            this.notPassCheckNo = notPassCheckNo;
        }

        public int getPassCheckNo() {
            return passCheckNo;
        }

        public void setPassCheckNo(int passCheckNo) {
            this.passCheckNo = passCheckNo;
        }

        public List<UseTcHourChartBean.DataBean.StatListBean> getStatList() {
            return statList;
        }

        public void setStatList(List<UseTcHourChartBean.DataBean.StatListBean> statList) {
            this.statList = statList;
        }

        /**
         * Points stay in the order of the list they arrive in; nothing here sorts or groups them
         * by statYm.
         */
        public static class StatListBean implements Serializable {
            /**
             * Being a float, chNo keeps fractions, so 2.5 stays 2.5 instead of being cut to 2.
             */
            private float chNo;
            private String statYm;

            public float getChNo() {
                return chNo;
            }

            public void setChNo(float chNo) {
                this.chNo = chNo;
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
