/*
 * Holds one envelope of result, code, msg, total and rows, plus a single DataBean in data. The
 * DataBean holds a reward entry's identifiers, project name, issuing agency, date string and two
 * int flags. Each accessor moves one value in or out unchanged, so nothing is derived and no call
 * order is required beyond setting before reading.
 */
package com.garsalix.drivertransport.bean;

public class OwnerRewardFindByIdBean {

    private boolean result;
    /**
     * Null until setData is called. getData returns the stored reference, so changes made through
     * it show in this envelope.
     */
    private DataBean data;
    private Object msg;
    /**
     * total and rows are plain Object and hold whatever is assigned, including null.
     */
    private Object total;
    private Object rows;
    private int code;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public Object getRows() {
        return rows;
    }

    public void setRows(Object rows) {
        this.rows = rows;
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

    /**
     * Static nested class, creatable without an enclosing OwnerRewardFindByIdBean.
     */
    public static class DataBean {

        private String rewardId;
        /**
         * creationDate is a raw long, while rewardDate is a String. No conversion links the two,
         * and creationDate reads 0 when unset.
         */
        private long creationDate;
        private String orgId;
        private String selfCheckId;
        private String projectName;
        private String issueAgency;
        private String rewardDate;
        /**
         * isDeleted and uploadMark are ints defaulting to 0, not booleans, so any int value is
         * stored as given.
         */
        private int isDeleted;
        private int uploadMark;
        /**
         * Typed as Object, so it holds any assigned value and reads null until set.
         */
        private Object adId;

        public String getRewardId() {
            return rewardId;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public long getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(long creationDate) {
            this.creationDate = creationDate;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getSelfCheckId() {
            return selfCheckId;
        }

        public void setSelfCheckId(String selfCheckId) {
            this.selfCheckId = selfCheckId;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getIssueAgency() {
            return issueAgency;
        }

        public void setIssueAgency(String issueAgency) {
            this.issueAgency = issueAgency;
        }

        public String getRewardDate() {
            return rewardDate;
        }

        public void setRewardDate(String rewardDate) {
            this.rewardDate = rewardDate;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getUploadMark() {
            return uploadMark;
        }

        public void setUploadMark(int uploadMark) {
            this.uploadMark = uploadMark;
        }

        public Object getAdId() {
            return adId;
        }

        public void setAdId(Object adId) {
            this.adId = adId;
        }
    }
}
