/*
 * Works on lists of Part key-value pairs from the HTTP library's RequestParams. One routine
 * removes parts with empty values, and another joins parts onto a path as a query string,
 * optionally URL-encoding each key and value. A private lookup returns the first part with a given
 * key.
 */
package com.dalvino.qyd.util;

import android.text.TextUtils;

import com.base.httplibray.okhttp.Part;
import com.base.httplibray.okhttp.RequestParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ParamsUtils {
	public static void printParams(RequestParams params) {
	}

	/**
	 * Returns early on a null or empty list. Parts whose value is null or empty are removed
	 * through the iterator of the list that getFormParams returns.
	 */
	public static void createOrderAddSign(RequestParams params) {
		List<Part> data = params.getFormParams();
		if (data == null || data.size()==0) {
			return;
		}
		List<String> muArray = new ArrayList<String>();
		Iterator<Part> json_keys = data.iterator();
		// 移除空值参数，收集其余参数名并排序
		while (json_keys.hasNext()) {
			Part part = json_keys.next();
			String key = part.getKey();
			if (TextUtils.isEmpty(part.getValue())) {
				json_keys.remove();
			} else {
				muArray.add(key);
			}
		}
		Collections.sort(muArray);
	
	}

	/**
	 * 得到完整的连接
	 * 
	 * @param path
	 * @param data
	 * @param isEncode
	 * @return
	 */
	public static String getFullUrl(String path, List<Part> data,
			boolean isEncode) {
		StringBuffer url = new StringBuffer();
		url.append(path);
		int index = url.indexOf("?", 0);
		// A '?' is added only when the path has none and data is non-empty. data must not be null.
		if (index < 0 && data.size() > 0) {
			url.append("?");
		}
		int i=0;
		for (Part part : data) {
			String key = part.getKey();
			String val = part.getValue();
			i++;
			// URLEncoder turns spaces into '+' and reserved characters into %XX, so the key "a b"
			// becomes "a+b".
			if (isEncode) {
				try {
					key = URLEncoder.encode(key, "UTF-8");
					val = URLEncoder.encode(val, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			url.append(key).append('=').append(val);
			// '&' goes only between parts, so two parts on "/list" give "/list?k1=v1&k2=v2" with
			// no trailing separator.
			if(i!=data.size()){
				url.append('&');	
			}
			
			
			
		}
		return url.toString();
	}

	/**
	 * Get the desired object from a collection
	 * 
	 * @param key
	 * @param collection
	 * @return
	 */
	private static Part getParams(String key, List<Part> collection) {
		// Returns null when no part has the key. key must be non-null, because equals is called on
		// it.
		Part data = null;
		for (Part part : collection) {
			if (key.equals(part.getKey())) {
				data = part;
				break;
			}
		}
		return data;
	}
}
