/*
 * Serializable reply whose data object carries one contactPhone string alongside result, code and
 * msg.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class ContactBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * Null until set; chaining getData().getContactPhone() then throws NullPointerException, so
     * check data first.
     */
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
     * Serializable too, or writing a ContactBean with data set throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * Plain string; nothing here checks its format.
         */
        private String contactPhone;

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
    }
}
