/*
 * Holds one page of message notifications: success and errorCode at the top, paging counters in
 * DataBean, and one ListBean per message with its type, read state and publish time.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class QueryMsgNotification extends BaseMessage {

    /**
     * errorCode : 100000
     * success : true
     * data : {"totalCount":0,"pageSize":20,"totalPage":0,"currPage":1,"list":[]}
     */

    public String errorCode;
    public boolean success;
    public DataBean data;

    /**
     * The sample is an empty page: totalCount 0 and totalPage 0, yet currPage 1, with list sent as
     * an empty array.
     */
    public static class DataBean implements Serializable{
        /**
         * totalCount : 0
         * pageSize : 20
         * totalPage : 0
         * currPage : 1
         * list : []
         */

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable{
            /**
             * id : b16ed11b-8e46-443e-8ec8-e023fb24940a
             * userId : 3254ccb1-95e6-5978-7e6a-10d2895c7b71
             * dataType : 21001
             * dataTypeName : 测试类别
             * name : 测试消息通知是否正确
             * readState : 0
             * readStateName : 未读
             * publishTime : 1604291961000
             */

            public String id;
            public String userId;
            public int dataType;
            public String dataTypeName;
            public String name;
            /**
             * readState is text, and readStateName beside it carries the display text from the
             * server.
             */
            public String readState;
            public String readStateName;
            /**
             * Kept as long because the sample value 1604291961000 is far beyond the int maximum of
             * 2147483647.
             */
            public long publishTime;

        }
    }
}
