/*
 * Extends BaseMessage with a list of Serializable configuration rows, each pairing a fieldName and
 * commentName with int display and required values and audit fields.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class HdrectifyfieldcfgLink extends BaseMessage {

    public String errorCode;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String cfgId;
        public String code;
        public String commentName;
        public String createTime;
        public String createUser;
        public int display;
        public String edition;
        public String fieldName;
        public String id;
        public String orgId;
        /**
         * display and required have no range enforced here and read as 0 when never assigned.
         */
        public int required;
        public int state;
        public String updateTime;
        public String updateUser;
    }
}
