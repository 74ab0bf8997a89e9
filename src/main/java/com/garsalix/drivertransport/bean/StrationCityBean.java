/*
 * A serializable holder for a result flag, code, message and a DataBean that wraps a list of
 * NextListBean entries, each carrying one nextAdName string. Reaching a name takes
 * getData().getNextList().get(i).getNextAdName(). On a fresh object each link in that chain is
 * null until its setter runs, so the chain throws NullPointerException if followed too early.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;
import java.util.List;

public class StrationCityBean implements Serializable {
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
         * The fully qualified type name points at the same nested class as NextListBean alone.
         */
        private List<StrationCityBean.DataBean.NextListBean> nextList;

        public List<StrationCityBean.DataBean.NextListBean> getNextList() {
            return nextList;
        }

        /**
         * This stores the given list reference without copying it, so changes made by the caller
         * stay visible through getNextList.
         */
        public void setNextList(List<StrationCityBean.DataBean.NextListBean> nextList) {
            this.nextList = nextList;
        }

        public static class NextListBean implements Serializable {
            private String nextAdName;

            public String getNextAdName() {
                return nextAdName;
            }

            public void setNextAdName(String nextAdName) {
                this.nextAdName = nextAdName;
            }
        }
    }
}
