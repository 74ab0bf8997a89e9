/*
 * Extends BaseMessage with one page of HidInspData items inside DataBean, along with paging
 * counters, success and errorCode.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.model.home.shp.HidInspData;
import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class HidInspPoint extends BaseMessage {

    public DataBean data;
    public boolean success;
    public String errorCode;

    /**
     * Concatenation calls data.toString, which calls the list's toString and so each element's; a
     * null data or list prints as null instead of failing.
     */
    @Override
    public String toString() {
        return "HidInspPoint{" +
                "data=" + data +
                ", success=" + success +
                ", errorCode='" + errorCode + '\'' +
                '}';
    }

    public static class DataBean implements Serializable {

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<HidInspData> list;

        @Override
        public String toString() {
            return "DataBean{" +
                    "totalCount=" + totalCount +
                    ", pageSize=" + pageSize +
                    ", totalPage=" + totalPage +
                    ", currPage=" + currPage +
                    ", list=" + list +
                    '}';
        }
    }
}
