/*
 * Extends BaseMessage with a String payload in data plus errorCode and success fields.
 */
package com.dalvino.qyd.model.home;

import com.dalvino.qyd.parser.http.BaseMessage;

public class DefaultEnterprise extends BaseMessage {

    public String data;
    public Object errorCode;
    public boolean success;
}
