/*
 * Plain holder of two strings, range and orgId, with no behavior.
 */
package com.dalvino.qyd.model.my;

public class HidInspPointParams {

    public String range;
    public String orgId;

}
