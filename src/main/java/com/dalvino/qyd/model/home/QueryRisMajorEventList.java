/*
 * Holds one page of major risk events: success and errorCode, paging counters in DataBean, and one
 * ListBean per event with its level, response, counts and report state. Each count and code is
 * held as text.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class QueryRisMajorEventList extends BaseMessage {

    /**
     * errorCode : 100000
     * success : true
     * data : {"totalCount":0,"pageSize":20,"totalPage":0,"currPage":1,"list":null}
     */

    public String errorCode;
    public boolean success;
    public DataBean data;

    public static class DataBean implements Serializable{
        /**
         * totalCount : 0
         * pageSize : 20
         * totalPage : 0
         * currPage : 1
         * list : null
         */

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        /**
         * The sample sends null here, not an empty list, for a page with totalCount 0, so callers
         * must check for null before iterating.
         */
        public List<ListBean> list;

        public static class ListBean implements Serializable{
            /**
             * id : 0a421c5c-5909-48bd-894d-cb1e67183320
             * levelId : 1
             * responeseId : 1
             * eventName : 预案
             * levelName : 四级响应
             * responeseName : 有限应急响应
             * accidentCount : 11
             * impMeasureCount : 44
             * measureCount : 66
             * isReported : 0
             * reportState : 0
             * reportTime : 2020-11-02 16:41:20
             * elementCount : 88
             * measureName : 水源
             * measureState : 0
             * sugMeasureCount : 55
             */

            public String id;
            public String levelId;
            public String responeseId;
            public String eventName;
            public String levelName;
            public String responeseName;
            /**
             * The counts are Strings, so summing or comparing them needs parsing first. For
             * example, the sample's accidentCount of 11 is held here as text.
             */
            public String accidentCount;
            public String impMeasureCount;
            public String measureCount;
            public String isReported;
            public String reportState;
            public String reportTime;
            public String elementCount;
            /**
             * elementName has no key in the sample, so it is null unless a reply sets it.
             */
            public String elementName;
            public String measureName;
            public String measureState;
            public String sugMeasureCount;

        }
    }
}
