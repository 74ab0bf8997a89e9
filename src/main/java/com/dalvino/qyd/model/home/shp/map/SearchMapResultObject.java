package com.dalvino.qyd.model.home.shp.map;

import java.util.List;

/**
 * 搜索信息返回实体类
 */
public class SearchMapResultObject {
	/**
	 * This nested Region shadows map.Region inside this class, so the region field uses the nested
	 * type.
	 */
	public static class Region {
		/**
		 * 所输入关键字所在的城市
		 */
		public String title;
	}

	/**
	 * 所在地区信息
	 */
	public Region region;

	/**
	 * 本次数据检索符合条件条目总数
	 */
	public int count;

	/** 数据返回状态 状态码 0：成功，无具体错误; 1：服务器未处理的异常，一般是由于参数不正确而造成的后端异常检索失败，可根据后端的status状态去排查问题
	 * ; 310：请求参数非法，请根据说明检查必填参数; 311：key格式错误，请检查key必须为32位字符串; 306：请求有护持信息请检查字符串;*/
	public int status;
	/**
	 * 请求服务信息
	 */
	public String message;

	/**
	 * Holds map.Pois entries; check that status is 0 before reading them.
	 */
	public List<Pois> data;// 数据的返回

	/**
	 * 本次请求标识码（唯一）
	 */
	public String request_id;
}
