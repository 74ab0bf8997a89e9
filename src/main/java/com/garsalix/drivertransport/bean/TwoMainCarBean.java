/*
 * Holds a paged reply whose rows each carry an organisation name, two date strings, a qualNo
 * string, a float mileage and two lists of image URLs. The outer envelope matches the other paged
 * beans: flag, code, message, total and rows. Every nested type is a static, Serializable holder,
 * so a whole reply can be serialized together with its rows and images.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class TwoMainCarBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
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
         * By JavaBean naming, the getMOrgName/setMOrgName pair maps to the property MOrgName
         * unchanged, because its first two letters are capitals.
         */
        private String MOrgName;
        /**
         * Both dates stay as the strings they were set with; nothing here parses or compares them.
         */
        private String maintDate;
        private List<MaintImgListBean> maintImgList;
        private String nextMaintDate;
        private String qualNo;
        private List<StandImgListBean> standImgList;
        /**
         * A float keeps about seven significant digits, so 123456.78 is held as 123456.78125.
         */
        private float totalMile;

        public String getMOrgName() {
            return MOrgName;
        }

        public void setMOrgName(String MOrgName) {
            this.MOrgName = MOrgName;
        }

        public String getMaintDate() {
            return maintDate;
        }

        public void setMaintDate(String maintDate) {
            this.maintDate = maintDate;
        }

        public List<MaintImgListBean> getMaintImgList() {
            return maintImgList;
        }

        public void setMaintImgList(List<MaintImgListBean> maintImgList) {
            this.maintImgList = maintImgList;
        }

        public String getNextMaintDate() {
            return nextMaintDate;
        }

        public void setNextMaintDate(String nextMaintDate) {
            this.nextMaintDate = nextMaintDate;
        }

        public String getQualNo() {
            return qualNo;
        }

        public void setQualNo(String qualNo) {
            this.qualNo = qualNo;
        }

        public List<StandImgListBean> getStandImgList() {
            return standImgList;
        }

        public void setStandImgList(List<StandImgListBean> standImgList) {
            this.standImgList = standImgList;
        }

        public float getTotalMile() {
            return totalMile;
        }

        public void setTotalMile(float totalMile) {
            this.totalMile = totalMile;
        }

        /**
         * MaintImgListBean and StandImgListBean have the same shape but are separate types, so a
         * list of one can't be passed to the other's setter.
         */
        public static class MaintImgListBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Each entry holds only a URL string, which is null until set.
         */
        public static class StandImgListBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
