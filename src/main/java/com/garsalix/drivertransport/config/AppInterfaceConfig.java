/*
 * Holds the server and web page addresses the app uses. BASE_URL is fixed once from the system
 * property drivertransport.server, with the public https host as the fallback, and getRequestUrl
 * builds every request address by prefixing a relative API path with it.
 */
package com.garsalix.drivertransport.config;

/**
 * 作用：app接口地址配置类
 */

public class AppInterfaceConfig {

    private static String test = "http://192.168.0.127:7000/";// 地址
    private static String develop = "http://jxjy.transport-app.example/";// 地址
    private static String online = "https://aq.transport-app.example/";

    /**
     * This is a static final field, so it is read when the class loads, and setting the property
     * after that has no effect.
     */
    public static final String BASE_URL = System.getProperty("drivertransport.server", "https://aq.transport-app.example/");

    public static final String SecretUrl = "http://www.company-site.example/safepolicy.html";// webview隐私协议
    public static final String AboutUrl = "http://www.company-site.example/about.html";//关于页面
    public static final String apkPath = "https://downloads.transport-app.example/app/transport-app.apk";
    public static final String TmallUrl = "http://shop.transport-app.example/appshop/app/webpage/index.aspx";
    public static final String ShareUrl = "http://aq.transport-app.example/gd";

    /**
     * Plain concatenation: no slash is added or removed. With the default base ending in "/", a
     * requestUrl that starts with "/" gives a double slash.
     */
    public static final String getRequestUrl(String requestUrl) {
        return BASE_URL + requestUrl;
    }

}
