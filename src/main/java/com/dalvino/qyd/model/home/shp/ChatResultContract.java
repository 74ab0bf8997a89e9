/*
 * Carries an int type code and a message string; it is serializable.
 */
package com.dalvino.qyd.model.home.shp;

import java.io.Serializable;

public class ChatResultContract implements Serializable {
    public int type;
    public String msg;
}
