/*
 * Holds a paged reply with a success flag, a status code, a message, a total count and a list of
 * rows, all read and written through plain accessors.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class TrainingIndvPriceFindBean implements Serializable {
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

    /**
     * Declares no fields, so each row in the list records nothing beyond its place in it; only the
     * envelope and total carry data.
     */
    public static class RowsBean implements Serializable {
    }
}
