/*
 * Paged message-record response extending BaseMessage: success and errorCode fields, plus a data
 * block with paging counters and the current page's MessageRecordItem entries.
 */
package com.dalvino.qyd.model.push;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.util.List;

public class MessageRecordList extends BaseMessage {


    /**
     * data : {"currPage":1,"list":[{"id":"ae3fela375d0f1d23c641a9exxxxxx7e","sendId":"df36653531384a8e81070bbdeb54b645","title":"测试","templateId":"df36653531384a8e81070bbdeb54b645","sendTime":"2018-08-31 11:27:42","isRead":1}],"pageSize":10,"totalCount":1,"totalPage":1}
     * success : true
     * errorCode : null
     */


    public Data data;
    public boolean success;
    /**
     * Declared as Object rather than String, so whatever JSON type arrives, or null, can be held
     * without a type mismatch.
     */
    public Object errorCode;

    public static class Data {
        /**
         * currPage : 1
         * list : [{"id":"ae3fela375d0f1d23c641a9exxxxxx7e","sendId":"df36653531384a8e81070bbdeb54b645","title":"测试","templateId":"df36653531384a8e81070bbdeb54b645","sendTime":"2018-08-31 11:27:42","isRead":1}]
         * pageSize : 10
         * totalCount : 1
         * totalPage : 1
         */

        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<MessageRecordItem> list;

    }
}
