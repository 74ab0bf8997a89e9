/*
 * Extends BaseMessage with int task counters and two double ratios, finishChance and hidChance;
 * nothing here computes or checks the ratios against the counters.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;

/**
 * @描述 统计
 */
public class HidtaskTaskStatistic extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    public static class DataBean implements Serializable {

        public int checkingHid;
        public int findHid;
        public double finishChance;
        public int finishHid;
        public int handleHid;
        public double hidChance;
        public int shouldCheck;
        public int waitHid;
    }
}
