/*
 * Holds three string parameters, keywords, orgId and range, with no defaults or checks.
 */
package com.dalvino.qyd.model.home;

public class HidInspPointSSParams {

    public String keywords;
    public String orgId;
    public String range;
}
