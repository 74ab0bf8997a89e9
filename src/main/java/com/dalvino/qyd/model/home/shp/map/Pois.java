package com.dalvino.qyd.model.home.shp.map;

import java.io.Serializable;

/**
 * 搜索返回地图所需实体类
 */
public class Pois implements Serializable {
	/**
	 * 名字
	 */
	public String title;
	/**
	 * ID
	 */
	public String id;
	/**
	 * 详细地址
	 */
	public String address;
	/**
	 * poi分类 分类为空请补充分类
	 */
	public String category;
	/**
	 * 距离
	 */
	public double _distance;
	/**
	 * 分类类型
	 */
	public int type;
	/**
	 * 联系方式
	 */
	public String tel;

	/**
	 * Refers to map.AdInfo, whose adcode is an int, not the String version in ceshi.
	 */
	public AdInfo ad_info;

	public Location location;// 位置信息
}
