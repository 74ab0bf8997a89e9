/*
 * Holds one set of top-level values whose data is a single typed DataBean rather than a list;
 * rows, total and msg are untyped Object here. Every method is a plain accessor with no checks, so
 * calls may come in any order. getData returns null until setData is called, so callers must check
 * for that before reading any DataBean field.
 */
package com.garsalix.drivertransport.bean;

public class RewardDetailBean {

    private boolean result;
    private DataBean data;
    /**
     * msg is Object here but String in QueryYetBean and SafetyrankingBean, so callers must not
     * cast it to String without checking.
     */
    private Object msg;
    private Object rows;
    private Object total;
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
     * Static nested, so a DataBean can be created and filled without an outer RewardDetailBean.
     */
    public static class DataBean {

        private String rewardId;
        /**
         * A primitive long that reads 0 until set, while rewardDate below is a String, so the two
         * date-like values need different handling.
         */
        private long creationDate;
        private Object userId;
        private Object orgId;
        /**
         * userId, orgId and selfCheckId are Object, so their runtime type is whatever the setter
         * received.
         */
        private Object selfCheckId;
        private String projectName;
        private String issueAgency;
        private String rewardDate;
        /**
         * isDeleted and uploadMark are plain ints with no range check in their setters; both read
         * 0 until set.
         */
        private int isDeleted;
        private int uploadMark;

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

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getOrgId() {
            return orgId;
        }

        public void setOrgId(Object orgId) {
            this.orgId = orgId;
        }

        public Object getSelfCheckId() {
            return selfCheckId;
        }

        public void setSelfCheckId(Object selfCheckId) {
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
    }
}
