/*
 * Extends BaseMessage with two int counters, generalHid and majorHid, that read as 0 when not
 * assigned.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;

/**
 * @描述 隐患级别统计
 */
public class HidrectifyLevelStatis extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    public static class DataBean implements Serializable {

        public int generalHid;
        public int majorHid;
    }
}
