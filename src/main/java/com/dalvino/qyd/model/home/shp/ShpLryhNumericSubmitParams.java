/*
 * Plain submit payload with numeric gcj02Lng and gcj02Lat doubles and findTime as a long, while
 * dueTime stays a String; fileIdList carries file ids.
 */
package com.dalvino.qyd.model.home.shp;

import java.util.List;

public class ShpLryhNumericSubmitParams {

    public String organId;
    public String code;
    public String taskPoint;
    public String type;
    public String name;
    public String discription;
    public String address;
    public double gcj02Lng;
    public double gcj02Lat;
    public String level;
    public long findTime;
    public String dutyUser;
    public String dueTime;
    public List<String> fileIdList;
}
