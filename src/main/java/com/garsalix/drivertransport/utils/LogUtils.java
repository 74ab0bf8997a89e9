/*
 * Logs at error level, and a null message prints as the text null.
 */
package com.garsalix.drivertransport.utils;

import android.util.Log;

public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
