/*
 * Wraps one education string, which can be set through the one-argument constructor or the setter.
 * The no-argument constructor leaves it null.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class ImprovingBean implements Serializable {
    private String education;

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public ImprovingBean() {
    }

    public ImprovingBean(String education) {
        this.education = education;
    }
}
