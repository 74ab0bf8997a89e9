/*
 * Wraps a single colorer string, set through the second constructor or the setter; the no-argument
 * constructor leaves it null.
 */
package com.garsalix.drivertransport.bean;

public class ColorBean {
    private String colorer;

    public ColorBean() {
    }

    public ColorBean(String colorer) {
        this.colorer = colorer;
    }

    public String getColorer() {
        return colorer;
    }

    public void setColorer(String colorer) {
        this.colorer = colorer;
    }
}
