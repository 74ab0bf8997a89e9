/*
 * Serializable holder for an enterprise name and its oderId string.
 */
package com.dalvino.qyd.model.my;

import java.io.Serializable;

public class Enterprise implements Serializable{

    public String name;
    public String oderId;

}
