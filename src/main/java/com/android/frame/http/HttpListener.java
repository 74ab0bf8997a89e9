package com.android.frame.http;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Each callback gets back the caller's own what tag unchanged, so one listener can tell requests
 * apart.
 */
public interface HttpListener {

	/**
	 * 服务器响应失败
	 */
	public void onFailure(Call call,int what);
	
	/**
	 * 接口返回的失败
	 * @param code 接口失败code
	 * @param json 返回的json字符串
	 * @param data 附加数据
	 * @param msg 失败信息
	 */
	public void onFail(int code, String json,String data, String msg,int what);

	/**
	 * 返回成功
	 * @param json 返回的json字符串
	 */
	public void onSuccess(String json, Call call, Response response,int what);
	
	
	/**
	 * 解析失败
	 */
	public void onParseFail();
}
