package com.dalvino.qyd.model.word;

import com.dalvino.qyd.parser.http.BaseMessage;

public class GirdForUrlModel extends BaseMessage {

    /**
     * data : https://1234.html
     * success : true
     * errorCode : null
     */


    public String data;
    /**
     * data holds the whole URL as one plain string, not a nested object.
     */
    public boolean success;
    public String errorCode;
}
