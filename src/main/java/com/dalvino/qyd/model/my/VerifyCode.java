/*
 * BaseMessage response adding a success boolean and an errorCode string for a verification-code
 * check.
 */
package com.dalvino.qyd.model.my;

import com.dalvino.qyd.parser.http.BaseMessage;

public class VerifyCode extends BaseMessage {

//{"succ":false,"errorCode":"30006,验证码验证错误","fail":true}

    /**
     * success : true
     * errorCode : errorCode
     */



    public boolean success;
    public String errorCode;


}
