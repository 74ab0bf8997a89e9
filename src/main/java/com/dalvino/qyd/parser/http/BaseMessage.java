/*
 * Common status envelope for JSON replies: Gson fills code and msg from keys of the same names,
 * and toString prints them as status and message.
 */
package com.dalvino.qyd.parser.http;

/**
 * base返回格式
 */
public class BaseMessage extends KMBean {
    private static final long serialVersionUID = 2443506727315265235L;
    public int code;
    public String msg;

    @Override
    public String toString() {
        return "{" +
                "status=" + code +
                ", message='" + msg + '\'' +
                '}';
    }
}
