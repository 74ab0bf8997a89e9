/*
 * Holds a reply whose rows reuse the nested type LoginUserBean.DataBean.CurUserOrgBean, so any
 * change to that class reshapes these rows too; unlike the paged beans it has no total count.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    private boolean result;
    private int code;
    private String msg;
    /**
     * Null until setRows stores a list; the getter returns that same list.
     */
    private List<LoginUserBean.DataBean.CurUserOrgBean> rows;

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

    public List<LoginUserBean.DataBean.CurUserOrgBean> getRows() {
        return rows;
    }

    public void setRows(List<LoginUserBean.DataBean.CurUserOrgBean> rows) {
        this.rows = rows;
    }
}
