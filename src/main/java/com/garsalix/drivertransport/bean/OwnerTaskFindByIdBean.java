/*
 * Holds one envelope of result, code, msg, total and rows, plus a single DataBean in data. The
 * DataBean holds a task's identifiers, name, dispatching org, completion text, completion date
 * string and two int flags. Its fields match OwnerTaskListBean.RowsBean name for name and type for
 * type. The two classes are unrelated, though, so moving a record between them means copying each
 * field.
 */
package com.garsalix.drivertransport.bean;

/**
 * No equals, hashCode or toString override; instances compare by identity.
 */
public class OwnerTaskFindByIdBean {

    private boolean result;
    /**
     * Null until setData is called. The same DataBean reference is returned by getData, so edits
     * through it change this envelope.
     */
    private DataBean data;
    private Object msg;
    /**
     * total and rows are plain Object, unlike the int total and List rows of OwnerTaskListBean.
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
     * Static nested class; can be instantiated on its own.
     */
    public static class DataBean {

        private String taskId;
        /**
         * creationDate is a raw long with no unit conversion, while completeDate is a String kept
         * as given. creationDate reads 0 when unset.
         */
        private long creationDate;
        private String orgId;
        private String selfCheckId;
        private String taskName;
        private String dispatchOrg;
        private String completion;
        private String completeDate;
        /**
         * isDeleted and uploadMark are ints defaulting to 0, so an unset flag reads the same as an
         * explicit 0.
         */
        private int isDeleted;
        private int uploadMark;
        /**
         * Object-typed and null until set; callers cast before use.
         */
        private Object adId;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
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

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getDispatchOrg() {
            return dispatchOrg;
        }

        public void setDispatchOrg(String dispatchOrg) {
            this.dispatchOrg = dispatchOrg;
        }

        public String getCompletion() {
            return completion;
        }

        public void setCompletion(String completion) {
            this.completion = completion;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public void setCompleteDate(String completeDate) {
            this.completeDate = completeDate;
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
