/*
 * Static helpers: a null-or-empty list test and a one-second repeat-click guard.
 */
package com.android.frame.util;

import java.util.List;

public class Toolkit {
    private static long lastClickTime;

    public static boolean listIsEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static synchronized boolean isFastClicker() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        // Updated on every call, fast or not: the first call returns false, then calls 600 ms and
        // 900 ms later both return true.
        lastClickTime = now;
        return fast;
    }
}
