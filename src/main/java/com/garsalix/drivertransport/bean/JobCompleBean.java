/*
 * Holds a result flag, a code, a message and a primitive int as data.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class JobCompleBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * A primitive int, so it reads 0 when never set and getData() never returns null, unlike the
     * Integer data of IllegalLearningPaymentBean.
     */
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
