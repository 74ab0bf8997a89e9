/*
 * Holds one public constant, the WeChat app ID.
 */
package com.garsalix.drivertransport.utils;

public class Constants {

    /**
     * 微信 APP ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
