/*
 * Serializable coordinate pair, with latitude in lat and longitude in lng.
 */
package com.dalvino.qyd.model.home.shp.map;

import java.io.Serializable;

public class Location implements Serializable {
	public double lat;
	public double lng;
}
