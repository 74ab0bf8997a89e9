package com.android.frame.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.frame.http.OkGoUtil;
import com.android.frame.http.XUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BaseApplication extends Application {

	public static final int isRelease = 3;
	
	public static Context mContext;
	/**
	 * Keyed by activity name, so registering a second activity under an existing name replaces the
	 * first, and only the newer one is finished later.
	 */
	private static Map<String, Activity> destroyMap = new HashMap<String, Activity>();



	/**
	 * 添加到销毁队列
	 * @param activity 要销毁的activity
	 */
	public static void addDestroyActivity(Activity activity, String activityName)
	{
		destroyMap.put(activityName, activity);
	}
	/**
	 * 销毁队列中的所有Activity
	 */
	public static void destroyActivity(String activityName)
	{
		// Finishes every registered activity whatever name is passed, and removes all entries from
		// the map afterwards.
		Set<String> keySet=destroyMap.keySet();
		for (String key: keySet)
		{
			destroyMap.get(key).finish();
		}
		destroyMap.clear();
	}


	@Override 
	public void onCreate()
	{
		super.onCreate();
		
		// Set before anything else so getApplicationCotext works; calling it before onCreate
		// throws NullPointerException.
		mContext = this;

		XUtil.Ext.init(this);//xUtil初始化
		XUtil.Ext.setDebug(true);//xUtil debug模式

		OkGoUtil.init(this);
    }
	/**
	 * 获取application全局变量
	 * 
	 * @return Context
	 */
	public static Context getApplicationCotext()
	{
		return mContext.getApplicationContext();
	}

}
