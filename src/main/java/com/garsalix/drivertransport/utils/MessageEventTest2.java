/*
 * Carries data for one message event: the first constructor fills the option-style group
 * (checkbox, radio, edit text and sn), and the second fills the notice group (photo flag, URL,
 * code, face mark and msg). Only tag is set by both. Fields outside the chosen constructor's group
 * keep Java defaults: null, 0 or false. Only editoption can change after construction, through its
 * setter; every other field is read-only.
 */
package com.garsalix.drivertransport.utils;

public class MessageEventTest2 {
    private String radioopition;
    private String editoption;
    private String checkboxopition;

    public String getEditoption() {
        return editoption;
    }

    public void setEditoption(String editoption) {
        this.editoption = editoption;
    }

    public int getSn() {
        return sn;
    }

    private int sn;


    public String getCheckboxopition() {
        return checkboxopition;
    }

    /**
     * Leaves isphoto, messageurl, code, faceRecgMark and msg at their defaults.
     */
    public MessageEventTest2(int tag, String checkboxopition, int sn, String radioopition, String editoption) {
        this.tag = tag;
        this.checkboxopition = checkboxopition;
        this.sn = sn;
        this.radioopition = radioopition;
        this.editoption = editoption;
    }

    public String getRadioopition() {
        return radioopition;
    }

    /**
     * Leaves radioopition, editoption, checkboxopition and sn at their defaults.
     */
    public MessageEventTest2(int tag, boolean isphoto, String messageurl, int code, int faceRecgMark, String msg) {
        this.tag = tag;
        this.isphoto = isphoto;
        this.messageurl = messageurl;
        this.code = code;
        this.faceRecgMark = faceRecgMark;
        this.msg = msg;

    }
    public String getMsg() {
        return msg;
    }

    private String msg;
    private int tag;

    public int getTag() {
        return tag;
    }

    public int getFaceRecgMark() {
        return faceRecgMark;
    }

    private int faceRecgMark;

    public int getCode() {
        return code;
    }

    private int code;

    public String getMessageurl() {
        return messageurl;
    }

    private String messageurl;

    public boolean isIsphoto() {
        return isphoto;
    }

    private boolean isphoto;

}
