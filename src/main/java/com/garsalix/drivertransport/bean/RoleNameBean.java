/*
 * A serializable holder for one name string, built either empty or with the name given.
 */
package com.garsalix.drivertransport.bean;

import java.io.Serializable;

public class RoleNameBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * This constructor leaves name null until setName is called.
     */
    public RoleNameBean() {
    }

    public RoleNameBean(String name) {
        this.name = name;
    }
}
