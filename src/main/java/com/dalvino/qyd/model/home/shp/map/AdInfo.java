/*
 * Serializable region info; adcode here is an int, not a String.
 */
package com.dalvino.qyd.model.home.shp.map;

import java.io.Serializable;

public class AdInfo implements Serializable {
	public String province;
	public int adcode;
	public String city;
	public String district;
}
