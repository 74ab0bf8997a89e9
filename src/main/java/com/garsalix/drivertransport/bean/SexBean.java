/*
 * A serializable pair of two strings, sex and sexType, built either empty or from both values at
 * once.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class SexBean implements Serializable {
    private String sex;
    private String sexType;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSexType() {
        return sexType;
    }

    public void setSexType(String sexType) {
        this.sexType = sexType;
    }

    public SexBean() {
    }

    /**
     * The parameters run sexType first, then sex, which is the reverse of the field order, so
     * swapped arguments land in the wrong fields.
     */
    public SexBean(String sexType, String sex) {
        this.sexType = sexType;
        this.sex = sex;
    }
}
