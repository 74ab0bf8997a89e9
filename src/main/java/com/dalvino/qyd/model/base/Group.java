/*
 * An ArrayList of ResponseObject items that is itself a ResponseObject, so groups can nest; it
 * adds one type label that starts as an empty string.
 */
package com.dalvino.qyd.model.base;

import java.util.ArrayList;
import java.util.Collection;

public class Group<T extends ResponseObject> extends ArrayList<T> implements ResponseObject {
    private static final long serialVersionUID = 1L;

    private String mType = "";

    public Group() {
    }

    public Group(Collection<T> c) {
        super(c);
    }

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
