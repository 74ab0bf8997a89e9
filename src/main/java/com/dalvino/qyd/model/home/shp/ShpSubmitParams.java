/*
 * Serializable form state for a submission: plain strings hold the ids, the address and the
 * coordinates; a SelectItem holds each picked option, so its id and name are kept together; level
 * is an int, and localMedia lists the chosen LocalMedia pictures.
 */
package com.dalvino.qyd.model.home.shp;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

public class ShpSubmitParams implements Serializable {
    /**
     * 企业ID
     */
    public String organId;
    /**
     * 场所名称
     */
    public String name;
    /**
     * 企业行业类别
     */
    public SelectItem enterpriseProfessionalCategoryItem;
    /**
     * 行政区代码
     */
    public String areaCode;
    /**
     * 危险源类别
     */
    public SelectItem hazardCategoryItem;
    /**
     * 地址
     */
    public String address;
    /**
     * 经度
     */
    public String gcj02Lng;
    /**
     * 纬度
     */
    public String gcj02Lat;
    /**
     * 安全责任人
     */
    public SelectItem dutyUserItem;
    /**
     * 等级
     */
    public int level;
    /**
     * 截止时间
     */
    public String dueTime;
    /**
     * 描述
     */
    public String discription;
    /**
     * 现场图片
     */
    public List<LocalMedia> localMedia;
    /**
     * One more picked option kept as a whole SelectItem, so its id and name travel together.
     */
    public SelectItem taskPointSupItem;
}
