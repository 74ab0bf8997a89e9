package com.dalvino.qyd.model.home.shp;

import java.io.Serializable;
import java.util.List;

/**
 * ShpLryhNumericSubmitParams has the same field names except areaCode, but numeric coordinates
 * and a long findTime; here every field except fileIdList is a String.
 */
public class ShpLryhSubmitParams implements Serializable {
    /**
     * 地点
     */
    public String address;
    /**
     * 隐患要素类别
     */
    public String taskPoint;
    /**
     * 隐患等级
     */
    public String level;
    /**
     * 检查时间
     */
    public String findTime;
    /**
     * 整改期限
     */
    public String dueTime;
    /**
     * 责任人
     */
    public String dutyUser;
    /**
     * 隐患类型
     */
    public String type;
    /**
     * 隐患名称
     */
    public String name;
    /**
     * 隐患描述
     */
    public String discription;
    /**
     * 经度
     */
    public String gcj02Lng;
    /**
     * 纬度
     */
    public String gcj02Lat;
    /**
     * 附件ID
     */
    public List<String> fileIdList;
    /**
     * 部门
     */
    public String organId;
    /**
     * 编号
     */
    public String code;
    /**
     * 行政区代码
     */
    public String areaCode;

    @Override
    public String toString() {
        // Lists fields in a different order from their declaration and leaves out areaCode.
        return "ShpLryhSubmitParams{" +
                "organId='" + organId + '\'' +
                ", code='" + code + '\'' +
                ", taskPoint='" + taskPoint + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", discription='" + discription + '\'' +
                ", address='" + address + '\'' +
                ", gcj02Lng='" + gcj02Lng + '\'' +
                ", gcj02Lat='" + gcj02Lat + '\'' +
                ", level='" + level + '\'' +
                ", fileIdList=" + fileIdList +
                ", findTime='" + findTime + '\'' +
                ", dutyUser='" + dutyUser + '\'' +
                ", dueTime='" + dueTime + '\'' +
                '}';
    }
}
