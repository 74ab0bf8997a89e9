/*
 * Update-check reply: the status envelope plus a nested data object whose fields Gson fills by
 * name.
 */
package com.dalvino.qyd.parser.http;

/**
 * 更新
 */
public class Updata extends BaseMessage {

    public UpdataData data;
    public static class UpdataData {
        public String desc;
        public String app_version;
        public String download;
        public String ver;
        public int force;
    }
}
