/*
 * Holds a list of RowsBean records beside status fields: a boolean result, Object data, String
 * msg, and int total and code. Every member is a field whose getter/setter pair stores and returns
 * values unchanged, with no validation or call order. total is an int, so it reads 0 when unset,
 * and nothing ties it to the size of rows: a caller can set total to 5 with a list of 2 entries
 * and both values stay as given.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

public class GetECertInfoQHBean {

    private boolean result;
    private Object data;
    private String msg;
    private int total;
    private int code;
    /**
     * getRows returns this exact list reference, not a copy; it is null until setRows runs, so a
     * caller must check it before iterating.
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
     * Apart from isChecked, every RowsBean field is a String with an upper-case name, underscores
     * kept as in ID_ECERT and ID_AREA, and each accessor repeats the field name exactly after get
     * or set.
     */
    public static class RowsBean {

        private String ID_ECERT;
        private String XM;
        private String CSRQ;
        private String WHCD;
        private String ZZ;
        private String DH;
        private String SFZH;
        private String JSZZJCX;
        private String CLJSZRQ;
        private String CYZGZH;
        private String CYZGLB;
        private String CCFZRQ;
        private String BCFZRQ;
        private String YXQJZRQ;
        private String FZJGDM;
        private String FZJGMC;
        private String SCJZRQ;
        private String ID_AREA;
        private String CZZCRQ;
        /**
         * isChecked is the only field that is not a String. It defaults to false and changes only
         * through setChecked, independently of every String field.
         */
        private boolean isChecked;

        /**
         * The accessors are isChecked and setChecked while the field is also named isChecked, so
         * the property name taken from the accessors is checked, not isChecked.
         */
        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The parameter is named checked and the field isChecked, so the plain assignment needs no
         * this qualifier to reach the field.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getID_ECERT() {
            return ID_ECERT;
        }

        public void setID_ECERT(String ID_ECERT) {
            this.ID_ECERT = ID_ECERT;
        }

        public String getXM() {
            return XM;
        }

        public void setXM(String XM) {
            this.XM = XM;
        }

        public String getCSRQ() {
            return CSRQ;
        }

        public void setCSRQ(String CSRQ) {
            this.CSRQ = CSRQ;
        }

        public String getWHCD() {
            return WHCD;
        }

        public void setWHCD(String WHCD) {
            this.WHCD = WHCD;
        }

        public String getZZ() {
            return ZZ;
        }

        public void setZZ(String ZZ) {
            this.ZZ = ZZ;
        }

        public String getDH() {
            return DH;
        }

        public void setDH(String DH) {
            this.DH = DH;
        }

        public String getSFZH() {
            return SFZH;
        }

        public void setSFZH(String SFZH) {
            this.SFZH = SFZH;
        }

        public String getJSZZJCX() {
            return JSZZJCX;
        }

        public void setJSZZJCX(String JSZZJCX) {
            this.JSZZJCX = JSZZJCX;
        }

        public String getCLJSZRQ() {
            return CLJSZRQ;
        }

        public void setCLJSZRQ(String CLJSZRQ) {
            this.CLJSZRQ = CLJSZRQ;
        }

        public String getCYZGZH() {
            return CYZGZH;
        }

        public void setCYZGZH(String CYZGZH) {
            this.CYZGZH = CYZGZH;
        }

        public String getCYZGLB() {
            return CYZGLB;
        }

        public void setCYZGLB(String CYZGLB) {
            this.CYZGLB = CYZGLB;
        }

        public String getCCFZRQ() {
            return CCFZRQ;
        }

        public void setCCFZRQ(String CCFZRQ) {
            this.CCFZRQ = CCFZRQ;
        }

        public String getBCFZRQ() {
            return BCFZRQ;
        }

        public void setBCFZRQ(String BCFZRQ) {
            this.BCFZRQ = BCFZRQ;
        }

        public String getYXQJZRQ() {
            return YXQJZRQ;
        }

        public void setYXQJZRQ(String YXQJZRQ) {
            this.YXQJZRQ = YXQJZRQ;
        }

        public String getFZJGDM() {
            return FZJGDM;
        }

        public void setFZJGDM(String FZJGDM) {
            this.FZJGDM = FZJGDM;
        }

        public String getFZJGMC() {
            return FZJGMC;
        }

        public void setFZJGMC(String FZJGMC) {
            this.FZJGMC = FZJGMC;
        }

        public String getSCJZRQ() {
            return SCJZRQ;
        }

        public void setSCJZRQ(String SCJZRQ) {
            this.SCJZRQ = SCJZRQ;
        }

        public String getID_AREA() {
            return ID_AREA;
        }

        public void setID_AREA(String ID_AREA) {
            this.ID_AREA = ID_AREA;
        }

        public String getCZZCRQ() {
            return CZZCRQ;
        }

        public void setCZZCRQ(String CZZCRQ) {
            this.CZZCRQ = CZZCRQ;
        }
    }
}
