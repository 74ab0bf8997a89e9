/*
 * Holds an upload reply: flag, code, message and a DataBean whose one field is the stored object's
 * URL. HelpUtil.uploadFile fills it from the server's JSON and sets data only when result is true,
 * so getData is null for a failed upload.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class WriterBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * Taken from the reply's plain data string.
         */
        private String objectAcsUrl;

        public String getObjectAcsUrl() {
            return objectAcsUrl;
        }

        public void setObjectAcsUrl(String objectAcsUrl) {
            this.objectAcsUrl = objectAcsUrl;
        }
    }
}
