/*
 * Holds one page of task points. The top level carries success and errorCode, DataBean carries the
 * paging counters, and each ListBean is one point with its codes and their display names. Nothing
 * is computed here: every value is taken as sent, in the shape the sample comments show.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class PointPage extends BaseMessage {

    /**
     * errorCode : 100000
     * success : true
     * data : {"totalCount":2,"pageSize":20,"totalPage":1,"currPage":1,"list":[{"id":"3c09b88c-9bb6-4ba6-8f82-ca7831ed772a","taskPointStatus":"2","source":"","level":"7","discription":"请自行录入说明文字信息","taskPointState":"1","repeatType":"0","category":"0a8bebbb-3db8-f933-3ba1-2585fbb9db39","content":"尽早落实处理","rectifyId":"","taskPointStatusName":"编制/修订中","dataSource":"1","taskPointStateName":"PC录入","rectifyInfo":"","categoryName":"新建"},{"id":"12c5cf77-6cab-4b3c-9d18-d6579642dc5f","taskPointStatus":"1","source":"","level":"7","discription":"请自行录入说明文字信息","taskPointState":"1","repeatType":"0","category":"0a8bebbb-3db8-f933-3ba1-2585fbb9db39","content":"尽早落实完成","rectifyId":"","taskPointStatusName":"确定","dataSource":"1","taskPointStateName":"PC录入","rectifyInfo":"","categoryName":"新建"}]}
     */

    public String errorCode;
    public boolean success;
    public DataBean data;

    /**
     * Paging numbers come from the server. In the sample, 2 items with pageSize 20 fit in
     * totalPage 1, and currPage 1 shows that pages count from one, so there is no next page.
     */
    public static class DataBean implements Serializable{
        /**
         * totalCount : 2
         * pageSize : 20
         * totalPage : 1
         * currPage : 1
         * list : [{"id":"3c09b88c-9bb6-4ba6-8f82-ca7831ed772a","taskPointStatus":"2","source":"","level":"7","discription":"请自行录入说明文字信息","taskPointState":"1","repeatType":"0","category":"0a8bebbb-3db8-f933-3ba1-2585fbb9db39","content":"尽早落实处理","rectifyId":"","taskPointStatusName":"编制/修订中","dataSource":"1","taskPointStateName":"PC录入","rectifyInfo":"","categoryName":"新建"},{"id":"12c5cf77-6cab-4b3c-9d18-d6579642dc5f","taskPointStatus":"1","source":"","level":"7","discription":"请自行录入说明文字信息","taskPointState":"1","repeatType":"0","category":"0a8bebbb-3db8-f933-3ba1-2585fbb9db39","content":"尽早落实完成","rectifyId":"","taskPointStatusName":"确定","dataSource":"1","taskPointStateName":"PC录入","rectifyInfo":"","categoryName":"新建"}]
         */

        public int totalCount;
        public int pageSize;
        public int totalPage;
        public int currPage;
        public List<ListBean> list;

        /**
         * Every field is String, even numeric-looking ones such as level "7" and taskPointStatus
         * "2", which the sample sends quoted. Any arithmetic or comparison on them needs parsing
         * first.
         */
        public static class ListBean implements Serializable{
            /**
             * id : 3c09b88c-9bb6-4ba6-8f82-ca7831ed772a
             * taskPointStatus : 2
             * source :
             * level : 7
             * discription : 请自行录入说明文字信息
             * taskPointState : 1
             * repeatType : 0
             * category : 0a8bebbb-3db8-f933-3ba1-2585fbb9db39
             * content : 尽早落实处理
             * rectifyId :
             * taskPointStatusName : 编制/修订中
             * dataSource : 1
             * taskPointStateName : PC录入
             * rectifyInfo :
             * categoryName : 新建
             */

            public String id;
            /**
             * Each code travels with a Name field sent alongside it: taskPointStatus "2" and "1"
             * arrive with different taskPointStatusName text in the sample, and the class never
             * maps one to the other.
             */
            public String taskPointStatus;
            /**
             * In the sample, source, rectifyId and rectifyInfo are empty text, so an absent value
             * can show up as empty rather than null.
             */
            public String source;
            public String level;
            public String discription;
            public String taskPointState;
            public String repeatType;
            public String category;
            public String content;
            public String rectifyId;
            public String taskPointStatusName;
            public String dataSource;
            public String taskPointStateName;
            public String rectifyInfo;
            public String categoryName;

        }
    }
}
