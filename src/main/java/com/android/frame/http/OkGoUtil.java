/*
 * Keeps the Application passed to init for later getContext calls, which return null until init
 * has run, and offers get as a shortcut to OkGo.get for building a GET request.
 */
package com.android.frame.http;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

public class OkGoUtil {
    private static OkGoUtil instance;
    private static Application context;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static OkGoUtil getInstance() {
        if (instance == null) {
            instance = new OkGoUtil();
        }
        return instance;
    }

    public static GetRequest get(String url) {
        return OkGo.get(url);
    }
}
