package com.dalvino.qyd.util.base;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

public class WebViewUtil {

    /**
     * 清除WebView缓存，includeDiskFiles为true时连同磁盘缓存
     */
    public static void clearAllWebViewCache(Context context, boolean includeDiskFiles) {
        new WebView(context).clearCache(includeDiskFiles);
        WebStorage.getInstance().deleteAllData();
        CookieManager.getInstance().removeAllCookies(null);
        context.deleteDatabase("webview.db");
        context.deleteDatabase("webviewCache.db");
    }
}
