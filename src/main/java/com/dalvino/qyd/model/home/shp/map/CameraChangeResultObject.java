/*
 * Holds a map reply envelope with status, message and request_id around a Result made of an
 * address and a list of map Pois.
 */
package com.dalvino.qyd.model.home.shp.map;

import java.io.Serializable;
import java.util.List;

/**
 * The envelope itself does not implement Serializable, but its nested Result does.
 */
public class CameraChangeResultObject {

	/**数据返回状态 状态码 0：成功，无具体错误; 1：服务器未处理的异常，一般是由于参数不正确而造成的后端异常检索失败，可根据后端的status状态去排查问题 ;
	 * 310：请求参数非法，请根据说明检查必填参数; 311：key格式错误，请检查key必须为32位字符串; 306：请求有护持信息请检查字符串;
	 */
	public int status;
	/**
	 * 请求服务信息
	 */
	public String message;
	/**
	 * 本次请求标识码（唯一）
	 */
	public String request_id;
	/**
	 * 详情信息
	 */
	public Result result;

	public static class Result implements Serializable{
		/**
		 * Pins the serialization version, so a change that keeps the fields compatible can still
		 * read Result objects written earlier.
		 */
		private static final long serialVersionUID = -4694307507060799251L;
		/**
		 * 地址定位说明
		 */
		public String address;

		public List<Pois> pois;// 数据的返回
	}
}
