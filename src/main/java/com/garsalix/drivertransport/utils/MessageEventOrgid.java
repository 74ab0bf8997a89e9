/*
 * Holds either an orgid string or a seektag number, depending on which constructor built it; the
 * other field stays null or zero.
 */
package com.garsalix.drivertransport.utils;

public class MessageEventOrgid {
    private String orgid;
    private int seektag;


    public MessageEventOrgid(String orgid) {
        this.orgid = orgid;
    }

    public String getOrgid() {
        return orgid;
    }

    public MessageEventOrgid(int seektag) {
        this.seektag = seektag;
    }

    public int getSeektag() {
        return seektag;
    }
}
