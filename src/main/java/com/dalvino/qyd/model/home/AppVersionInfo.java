/*
 * Holds an app version check reply: a success flag plus one Data object whose field names,
 * h5_version among them, match the reply's keys.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

public class AppVersionInfo extends BaseMessage {
    public boolean success;
    public Data data;
    public static class Data  {
        public int code;
        public String ms;
        public String h5_version;
        public String url;
        public String description;
        public int force;
        public String downloadurl;
    }

}
