/*
 * Extends BaseMessage with a list of organizations, each holding orgId, orgName and an int
 * isDefaultOrg value that reads as 0 when unset.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;
import java.util.List;

public class ListEnterprise extends BaseMessage {

    public String errorCode;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int isDefaultOrg;
        public String orgId;
        public String orgName;
    }
}
