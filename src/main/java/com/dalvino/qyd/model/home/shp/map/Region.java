/*
 * Has the same single title field as SearchMapResultObject.Region, but is a separate type.
 */
package com.dalvino.qyd.model.home.shp.map;

public class Region {
	/**
	 * 所输入关键字所在的城市
	 */
	public String title;
}
