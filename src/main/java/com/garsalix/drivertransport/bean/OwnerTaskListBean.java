/*
 * Holds an envelope with a boolean result, an int code, an int total, a String msg, loosely typed
 * data, and a list of RowsBean task records. Each row has the same fields as
 * OwnerTaskFindByIdBean.DataBean but is a separate class, so conversion between them means copying
 * each field. Accessors only store and return their own field, so total is not derived from rows
 * and nothing enforces an order of calls.
 */
package com.garsalix.drivertransport.bean;

import java.util.List;

/**
 * No equals, hashCode or toString override, so two lists with the same content compare unequal.
 */
public class OwnerTaskListBean {

    private boolean result;
    private Object data;
    /**
     * msg is a String here, unlike the Object msg in the other task and reward envelopes.
     */
    private String msg;
    /**
     * A primitive int, so it reads 0 when unset and is independent of rows.size().
     */
    private int total;
    private int code;
    /**
     * Null until setRows is called. The list reference is stored and returned without copying, so
     * changes through either side show in this bean.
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
     * Static nested class; each element of rows is one instance.
     */
    public static class RowsBean {

        private String taskId;
        /**
         * creationDate is a raw long with no conversion, while completeDate is a String. No method
         * relates them.
         */
        private long creationDate;
        private String orgId;
        private String selfCheckId;
        private String taskName;
        private String dispatchOrg;
        private String completion;
        private String completeDate;
        /**
         * isDeleted and uploadMark are ints defaulting to 0, not booleans, so any int value is
         * kept.
         */
        private int isDeleted;
        private int uploadMark;
        /**
         * Object-typed, so it holds any assigned value and is null until set.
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
