/*
 * Stores user and app settings in the "userConfig" preferences through SPUtils. Each accessor
 * creates a fresh SPUtils and reads or writes a single key, so nothing is cached in memory. The
 * logged-in user is stored as a fastjson string. Coordinates and app_id are stored as strings and
 * parsed on read. The first-open flags are stored as booleans and default to true until they are
 * set. Each get casts the stored Object to a type, so a key written with a different type throws
 * ClassCastException.
 */
package com.garsalix.drivertransport.utils;

import com.alibaba.fastjson.JSON;
import com.android.frame.config.BaseUserManger;
import com.android.frame.util.SPUtils;
import com.garsalix.drivertransport.bean.LoginUserBean;

public class UserManger extends BaseUserManger {
    public static void setUserInfo(LoginUserBean data) {
        SPUtils spUtils = new SPUtils("userConfig");
        String userInfo = JSON.toJSONString(data);
        spUtils.put("userInfo", userInfo);
    }

    public static LoginUserBean getUserInfo() {
        SPUtils spUtils = new SPUtils("userConfig");
        String userInfo = (String) spUtils.get("userInfo", "{}");
        // When nothing is stored, the "{}" default parses into a LoginUserBean whose fields all
        // keep their defaults, so the result is non-null.
        return JSON.parseObject(userInfo, LoginUserBean.class);
    }

    public static void setLat(String lat){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("lat",lat);
    }

    public static void setLng(String lng){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("lng",lng);
    }

    public static final double getLat(){
        SPUtils spUtils = new SPUtils("userConfig");
        // The string default is parsed the same way a stored value would be. A stored non-numeric
        // string throws NumberFormatException.
        return Double.parseDouble((String) spUtils.get("lat","29.565217"));
    }

    public static final double getLng(){
        SPUtils spUtils = new SPUtils("userConfig");
        return Double.parseDouble((String) spUtils.get("lng","106.584186"));
    }


    // 设置app_id
    public static void setAppid(long app_id){
        SPUtils spUtils = new SPUtils("userConfig");
        // The long is stored as a decimal string because getAppid reads a String and parses it. If
        // nothing is stored, getAppid returns 0.
        spUtils.put("app_id",""+app_id);
    }

    // 获取app_id
    public static long getAppid(){
        SPUtils spUtils = new SPUtils("userConfig");
        return Long.valueOf((String) spUtils.get("app_id","0"));
    }

    // 设置是否是第一次打开应用
    public static void setFirstOpen(boolean isFirstOpen){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("isFirstOpen",isFirstOpen);
    }

    // 判断应用是否是第一次打开
    public static boolean isFirstOpen(){
        SPUtils spUtils = new SPUtils("userConfig");
        return (boolean)spUtils.get("isFirstOpen",true);
    }

    // 存一下忽略版本
    public static void setIgnoreVersion(String ignoreVersion){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("ignoreVersion",ignoreVersion);
    }

    // 获取忽略的版本
    public static String getIgnoreVersion(){
        SPUtils spUtils = new SPUtils("userConfig");
        // Returns "0" when no version has been stored.
        return (String) spUtils.get("ignoreVersion","0");
    }

    // 登录成功存一下账号
    public static void setLoginAccount(String loginAccount){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("loginAccount",loginAccount);
    }

    // 获取存储的账号
    public static String getLoginAccount(){
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("loginAccount","");
    }

    // 登录成功存一下密码
    public static void setLoginPW(String loginPW){
        SPUtils spUtils = new SPUtils("userConfig");
        spUtils.put("loginPW",loginPW);
    }

    // 获取存储的密码
    public static String getLoginPW(){
        SPUtils spUtils = new SPUtils("userConfig");
        return (String) spUtils.get("loginPW","");
    }

    // 设置是否是第一次打开应用
    public static void setFirstOpen2(boolean isFirstOpen){
        SPUtils spUtils = new SPUtils("userConfig");
        // Uses the separate key "isFirstOpen2", so this flag and isFirstOpen are set and read
        // independently, each defaulting to true.
        spUtils.put("isFirstOpen2",isFirstOpen);
    }

    // 判断应用是否是第一次打开
    public static boolean isFirstOpen2(){
        SPUtils spUtils = new SPUtils("userConfig");
        return (boolean)spUtils.get("isFirstOpen2",true);
    }

}
