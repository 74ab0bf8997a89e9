/*
 * Name and content string pair; unlike the other beans it does not implement Serializable.
 */
package com.dalvino.qyd.model.home;

public class InfoMsgNotificationItem {
    public String name;
    public String content;
}
