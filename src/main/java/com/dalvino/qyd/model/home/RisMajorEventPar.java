/*
 * Bundles search parameters for major events, all as text, including page. It is Serializable and
 * extends nothing.
 */
package com.dalvino.qyd.model.home;

import java.io.Serializable;

public class RisMajorEventPar implements Serializable {

    public String orgId;
    public String eventName;
    public String reportTimeFrom;
    public String reportTimeTo;
    public String proCate;
    public String page;
    public String searchType;

}
