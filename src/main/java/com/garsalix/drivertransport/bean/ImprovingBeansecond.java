/*
 * Holds two strings, tmo and num, which are filled either by the two-argument constructor or by
 * the setters; the no-argument constructor leaves both null.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class ImprovingBeansecond implements Serializable {

    private String tmo;
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public ImprovingBeansecond() {
    }

    public String getTmo() {
        return tmo;
    }

    public void setTmo(String tmo) {
        this.tmo = tmo;
    }

    public ImprovingBeansecond(String tmo, String num) {
        this.tmo = tmo;
        this.num = num;
    }
}
