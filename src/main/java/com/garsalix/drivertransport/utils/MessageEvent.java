/*
 * An event value set once through one of two constructors and then only read. One constructor
 * carries only a type code. The other carries a photo flag, two message strings, a code, a face
 * recognition mark and msg.
 */
package com.garsalix.drivertransport.utils;

import com.garsalix.drivertransport.bean.LoginUserBean;

public class MessageEvent {
    private int type;
    private boolean isphoto;
    private String message;
    private String messageurl;
    private int code;
    private int faceRecgMark;
    private String msg;
    private LoginUserBean userInfo;

    /**
     * The other fields keep their defaults of false, null and 0.
     */
    public MessageEvent(int type) {
        this.type = type;
    }

    /**
     * type stays 0 here, so a receiver that switches on getType sees these events as type 0.
     */
    public MessageEvent(boolean isphoto, String message, String messageurl, int code, int faceRecgMark, String msg) {
        this.isphoto = isphoto;
        this.message = message;
        this.messageurl = messageurl;
        this.code = code;
        this.faceRecgMark = faceRecgMark;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public boolean isIsphoto() {
        return isphoto;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageurl() {
        return messageurl;
    }

    public int getCode() {
        return code;
    }

    public int getFaceRecgMark() {
        return faceRecgMark;
    }

    public String getMsg() {
        return msg;
    }

    public LoginUserBean getUserInfo() {
        return userInfo;
    }
}
