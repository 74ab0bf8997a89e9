/*
 * Public-field holder for status fields (code, errorCode, msg, success) and a list of Data
 * records, each with file id, path and href fields, enable values and create and update fields.
 */
package com.dalvino.qyd.model.home;

import java.util.List;

public class BannerBeanModel {

    public int code;
    public String errorCode;
    public String msg;
    public boolean success;
    public List<Data> data;

    public static class Data {

        public String createTime;
        public String createUser;
        public int enable;
        public String enableBool;
        public String fileHref;
        public String fileId;
        public String filePath;
        public String id;
        public String reserverd;
        public int state;
        public String updateTime;
        public String updateUser;
        public String useType;
    }
}
