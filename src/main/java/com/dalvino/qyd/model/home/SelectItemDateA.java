/*
 * A plain id and name pair, not Serializable and not a reply type.
 */
package com.dalvino.qyd.model.home;

public class SelectItemDateA {

    public int id;
    public String name;

}
