/*
 * Extends BaseMessage with one page of task rows: DataBean carries currPage, pageSize, totalCount
 * and totalPage along with the list of ListBean entries.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class HidTask extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    public static class DataBean implements Serializable {

        public int currPage;
        public int pageSize;
        public int totalCount;
        public int totalPage;
        public List<ListBean> list;

        public static class ListBean implements Serializable {

            /**
             * The ...Num counts are Strings, so summing or comparing them needs Integer.parseInt,
             * which throws NumberFormatException on null or non-numeric text; state and taskStatus
             * are ints that read as 0 when unset.
             */
            public String checkedPointNum;
            public String executDayEnd;
            public String executDayStart;
            public String executTimeEnd;
            public String executTimeStart;
            public String executor;
            public String executorName;
            public String id;
            public String issueHidNum;
            public String orgLevel;
            public String planName;
            public String planType;
            public String sceneHidNum;
            public int state;
            public int taskStatus;
            public String taskStatusName;
            public String totalPointNum;
        }
    }
}
