/*
 * Short toast helpers that do nothing when the context is null, plus a static click counter shared
 * by all callers.
 */
package com.dalvino.qyd.util;

import android.content.Context;
import android.widget.Toast;

public class Toastutil {

    public static void showToast(Context context, String msg) {
        if (context == null) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    public static void showToastNetError(Context context) {
        if (context == null) return;
        Toast.makeText(context, "网络链接失败,请检查您的网络!", Toast.LENGTH_SHORT).show();
    }

    public static long lastClickTime = 0;
    // 一秒内连续点击的次数
    public static int i = 1;
    /**
     * Returns true on the fifth click of a run in which each click comes less than 1000 ms after
     * the previous one, then starts a new run; e.g. clicks at 0, 300, 600, 900 and 1200 ms give
     * true only at 1200.
     */
    public static boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        if (0 <= currentTime - lastClickTime && currentTime - lastClickTime < 1000) {
            i++;
            if (i == 5) {
                i = 1;
                return true;
            }
        } else {
            i = 1;
        }
        lastClickTime = currentTime;
        return false;
    }
}
