package com.dalvino.qyd.util.chat;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "qyd-chat";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
