/*
 * Holds a BaseMessage reply with a success flag, an errorCode text and one DataBean of cardCode,
 * mobile and uniformSocialCreditCode.
 */
package com.dalvino.qyd.model.home.shp;

import com.dalvino.qyd.parser.http.BaseMessage;

import java.io.Serializable;

/**
 * 功能描述：企业责任人和检查人实体类
 */

public class EnterpriseAndPerson extends BaseMessage {

    public DataBean data;
    public String errorCode;
    public boolean success;

    public static class DataBean implements Serializable {

        public String cardCode;
        public String mobile;
        public String uniformSocialCreditCode;
    }
}
