/*
 * Holds a BaseMessage reply with success, errorCode and a list of organisations, each a
 * serializable orgId and orgName pair.
 */
package com.dalvino.qyd.model.home.shp;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class HidSelectOrg extends BaseMessage {

    public String errorCode;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean implements Serializable{

        public String orgId;
        public String orgName;
    }
}
