/*
 * Stateless checks plus two click throttles. The throttles share static timestamps across the
 * whole process and are synchronized, so taps on different screens count against the same window.
 */
package com.garsalix.drivertransport.utils;

import java.util.regex.Pattern;

public class Utils {
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    /**
     * Returns true when the previous call was under 1000 ms ago. The timestamp is updated on every
     * call, so calls at 0, 800 and 1700 ms give false, true, true.
     */
    public static synchronized boolean isFastClicker() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Same idea with a 500 ms window and its own timestamp.
        boolean fast = now - lastDoubleClickTime < 500;
        lastDoubleClickTime = now;
        return fast;
    }

    public static boolean isMobile(String mobile) {
        // Accepts exactly 11 digits starting with 1 and then 3 to 9, for example 13800000000.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static String removeHtmlTag(String html) {
        if (html == null) return "";
        // Strips anything between < and >, turns &nbsp; into spaces and trims. Null gives an empty
        // string.
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    /**
     * 18-digit resident ID: date of birth and the ISO 7064 check character.
     */
    public static boolean IsIDcard(String id) {
        if (id == null || !id.matches("^\\d{17}[\\dXx]$")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        // sum % 11 indexes the check table: 0 expects 1, 2 expects X and 10 expects 2.
        char check = "10X98765432".charAt(sum % 11);
        int month = Integer.parseInt(id.substring(10, 12)), day = Integer.parseInt(id.substring(12, 14));
        // Month and day are only range-checked, so day 31 passes for any month.
        return Character.toUpperCase(id.charAt(17)) == check && month >= 1 && month <= 12 && day >= 1 && day <= 31;
    }
}
