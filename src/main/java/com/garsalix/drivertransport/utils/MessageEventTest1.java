/*
 * Holds one of two sets of values, chosen by the constructor: a checkboxopition, sn and
 * radioopition triple, or isphoto, messageurl, code, faceRecgMark and msg. Both constructors set
 * tag. Fields the chosen constructor skips keep Java defaults of null, zero or false.
 */
package com.garsalix.drivertransport.utils;

public class MessageEventTest1 {
    private String checkboxopition;
    private int sn;
    private String radioopition;
    private int tag;

    public String getEditoption() {
        return editoption;
    }

    public void setEditoption(String editoption) {
        this.editoption = editoption;
    }

    /**
     * Neither constructor sets this, so it starts null until setEditoption is called.
     */
    private String editoption;

    private boolean isphoto;
    private String messageurl;

    private String msg;
    private int code;
    private int faceRecgMark;



    /**
     * Leaves isphoto false, code and faceRecgMark zero, and messageurl and msg null.
     */
    public MessageEventTest1(int tag,String checkboxopition, int sn, String radioopition) {
        this.tag=tag;
        this.checkboxopition = checkboxopition;
        this.sn = sn;
        this.radioopition = radioopition;
    }

    public String getCheckboxopition() {
        return checkboxopition;
    }

    public  int getSn() {
        return sn;
    }

    public String getRadioopition() {
        return radioopition;
    }


    /**
     * Leaves checkboxopition and radioopition null and sn zero.
     */
    public MessageEventTest1(int tag,boolean isphoto,String messageurl, int code, int faceRecgMark,String msg) {
        this.tag=tag;
        this.isphoto = isphoto;
        this.messageurl = messageurl;
        this.code = code;
        this.faceRecgMark = faceRecgMark;
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public int getTag() {
        return tag;
    }

    public int getFaceRecgMark() {
        return faceRecgMark;
    }

    public int getCode() {
        return code;
    }

    public String getMessageurl() {
        return messageurl;
    }

    public boolean isIsphoto() {
        return isphoto;
    }
}
