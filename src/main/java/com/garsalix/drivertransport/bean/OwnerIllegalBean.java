/*
 * Holds a boolean result flag, an int code, loosely typed data, msg and total, and a list of
 * RowsBean records. Each record stores fields such as ownerLicenseNum, score, discreditLevel,
 * content, penalties and two repair flags. Every accessor reads or writes exactly one field, so
 * the object carries no derived values and imposes no call order. total is not tied to the size of
 * rows, so a caller checks the two separately.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * No equals, hashCode or toString override, so equality is by identity.
 */
public class OwnerIllegalBean {

    private boolean result;
    private Object data;
    private Object msg;
    /**
     * total is Object here, unlike the int total in NoticeAuditBean, so it holds whatever was
     * assigned and must be type-checked before numeric use.
     */
    private Object total;
    private int code;
    /**
     * Null until setRows is called. The stored reference is returned as-is, so changes made
     * through getRows alter this bean.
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

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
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

    /**
     * Static nested class; each element of rows is one instance.
     */
    public static class RowsBean {

        private int sn;
        private String orgId;
        private String ownerLicenseNum;
        /**
         * ownerType, creditYear, score, discreditLevel, repairState and isRepairable are ints that
         * default to 0. An unset value reads as zero.
         */
        private int ownerType;
        private int creditYear;
        private String scoreId;
        /**
         * scoreDate is kept as a String while updateDate is a long. The two are stored exactly as
         * given, with no parsing or comparison in this class.
         */
        private String scoreDate;
        private String location;
        /**
         * vehicleNum and reason are Object, so callers cast them and get null when unset.
         */
        private Object vehicleNum;
        private String content;
        private String penalties;
        private String orgName;
        private int score;
        private int discreditLevel;
        private long updateDate;
        private int repairState;
        private int isRepairable;
        private Object reason;

        public int getSn() {
            return sn;
        }

        public void setSn(int sn) {
            this.sn = sn;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getOwnerLicenseNum() {
            return ownerLicenseNum;
        }

        public void setOwnerLicenseNum(String ownerLicenseNum) {
            this.ownerLicenseNum = ownerLicenseNum;
        }

        public int getOwnerType() {
            return ownerType;
        }

        public void setOwnerType(int ownerType) {
            this.ownerType = ownerType;
        }

        public int getCreditYear() {
            return creditYear;
        }

        public void setCreditYear(int creditYear) {
            this.creditYear = creditYear;
        }

        public String getScoreId() {
            return scoreId;
        }

        public void setScoreId(String scoreId) {
            this.scoreId = scoreId;
        }

        public String getScoreDate() {
            return scoreDate;
        }

        public void setScoreDate(String scoreDate) {
            this.scoreDate = scoreDate;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public Object getVehicleNum() {
            return vehicleNum;
        }

        public void setVehicleNum(Object vehicleNum) {
            this.vehicleNum = vehicleNum;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPenalties() {
            return penalties;
        }

        public void setPenalties(String penalties) {
            this.penalties = penalties;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getDiscreditLevel() {
            return discreditLevel;
        }

        public void setDiscreditLevel(int discreditLevel) {
            this.discreditLevel = discreditLevel;
        }

        public int getRepairState() {
            return repairState;
        }

        public void setRepairState(int repairState) {
            this.repairState = repairState;
        }

        public int getIsRepairable() {
            return isRepairable;
        }

        /**
         * The bean property for this accessor pair is named isRepairable. The value is an int
         * rather than a boolean, so any int is accepted.
         */
        public void setIsRepairable(int isRepairable) {
            this.isRepairable = isRepairable;
        }

        public Object getReason() {
            return reason;
        }

        public void setReason(Object reason) {
            this.reason = reason;
        }
    }
}
