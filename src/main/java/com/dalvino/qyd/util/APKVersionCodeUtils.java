/*
 * Reads facts about the running app from PackageManager: the version code and name from the
 * package info, a channel value from manifest meta-data, and the app label. The first three query
 * the package of the context they are given, while getApplicationName uses the application context
 * held in MyApplication. The version and channel lookups log a failed lookup and fall back to 0,
 * an empty string or null instead of throwing.
 */
package com.dalvino.qyd.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dalvino.qyd.MyApplication;

public class APKVersionCodeUtils {
 
  /**
  * 
  * <P>从AndroidManifest 中获取上下文的 VERSION_CODE</p>
  */
    public static int getVersionCode(Context ctx) {
        // Stays 0 if the package lookup fails.
        int versionCode = 0;
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
 }
 
    /**
     * 获取版本名字信息
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), 0);
 
            versionName = packageInfo.versionName;
 
            // A missing or empty name becomes an empty string, so this method never returns null.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }
    
    /**
     * 获取渠道号信息
     */
    public static String getChannelName(Context context) {  
        if (context == null) {  
            return null;  
        }  
        String channelName = null;  
        try {  
            PackageManager packageManager = context.getPackageManager(); 
            if (packageManager != null) {  
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA); 
                // A missing UMENG_CHANNEL entry gives the text "null" from String.valueOf, not a
                // null reference.
                channelName = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
            }  
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }  
        return channelName;  
    } 
    
    public static String getApplicationName() { 
    	PackageManager packageManager = null; 
    	ApplicationInfo applicationInfo = null;
    	try { 
    		// Requires MyApplication.mApplicationContext to be set before this is called.
    		packageManager = MyApplication.mApplicationContext.getPackageManager(); 
    		applicationInfo = packageManager.getApplicationInfo(MyApplication.mApplicationContext.getPackageName(), 0); 
    		} catch (PackageManager.NameNotFoundException e) { } 
    	// getApplicationLabel returns a CharSequence, which is cast to String here.
    	return (String) packageManager.getApplicationLabel(applicationInfo); 
    } 
}
