/*
 * Converts dp or sp to whole pixels. Adding 0.5 before truncating rounds positive values, so 3dp
 * at density 1.5 gives 4.5 + 0.5, which is 5.
 */
package com.example.mylibrary.paper.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
