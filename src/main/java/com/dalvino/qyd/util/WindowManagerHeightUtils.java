/*
 * Reads display sizes in pixels. getDpi calls Display.getRealMetrics by reflection for the full
 * panel height, while getScreenHeight and getScreenWidth use getMetrics, which leaves out system
 * decoration; getBottomStatusHeight subtracts one from the other. getStatusHeight reads a
 * platform-internal dimension resource by reflection. Reflection failures are logged and turn into
 * 0 or -1 instead of exceptions.
 */
package com.dalvino.qyd.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class WindowManagerHeightUtils {

    /**
     * 获取屏幕的实际高度
     */
    public static int getDpi(Context context) {
        int dpi = 0;
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // If the method cannot be found or invoked the result stays 0, which also makes
            // getBottomStatusHeight negative.
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * 获取底部虚拟按键栏高度
     */
    public static int getBottomStatusHeight(Context context) {
        int totalHeight = getDpi(context);
        int contentHeight = getScreenHeight(context);
        // E.g. a real height of 2400 and a usable height of 2280 give 120.
        return totalHeight - contentHeight;
    }

    /**
     * 获得标题栏高度
     */
    public static int getTitleHeight(Activity activity){

        // Top edge of the content view relative to its parent, in pixels.
        return activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusHeight(Context context) {
        int statusHeight = -1;
        try {
            @SuppressWarnings("rawtypes")
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            // The field holds a resource id, which getDimensionPixelSize turns into pixels for
            // this context; -1 remains if any reflective step fails.
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * 获取可见屏幕高度，默认不包括显示 虚拟键高度
     */
    public static int getScreenHeight(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 获取可见屏幕宽度，默认不包括显示 虚拟键高度
     */
    public  static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
