package com.dalvino.qyd.model.push;

public class MessageRecordItem {
    /**
     * id : ae3fela375d0f1d23c641a9exxxxxx7e
     * sendId : df36653531384a8e81070bbdeb54b645
     * title : 测试
     * templateId : df36653531384a8e81070bbdeb54b645
     * sendTime : 2018-08-31 11:27:42
     * isRead : 1
     */


    public String id;
    public String sendId;
    public String title;
    public String templateId;
    public String sendTime;
    /**
     * int, so it stays 0 when never set, and 0 is not the read value.
     */
    public int isRead; //是否已读 ，1已读
}
