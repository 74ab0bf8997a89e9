/*
 * Wraps one type name, which can be set through the one-argument constructor or the setter. The
 * no-argument constructor leaves it null.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class ExerciseTypeBean implements Serializable {
    private String typename;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public ExerciseTypeBean() {
    }

    public ExerciseTypeBean(String typename) {
        this.typename = typename;
    }
}
