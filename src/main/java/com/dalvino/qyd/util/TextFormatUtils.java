package com.dalvino.qyd.util;

import android.content.Context;

/**
 * TextView ，int、id格式化设置
 */
public class TextFormatUtils {

    /***
     * @param id       String.xml 中的资源 id
     * @param otherStr  id 名称下对应的 float、string 等参数
     */
    public static String getTextFormat(Context context, int id, Object... otherStr) {
        String str = context.getResources().getString(id);
        return String.format(str, otherStr);
    }

    /***
     * @param idStr    String.xml 中的名称
     * @param otherStr id 名称下对应的 float、string 等参数
     */
    public static String getTextFormat(Context context, String idStr, Object... otherStr) {
        int id = context.getResources().getIdentifier(idStr, "string", context.getPackageName());
        String str = context.getResources().getString(id);
        return String.format(str, otherStr);
    }

    public static String getTextFormat(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String[] getTextArray(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    public static int[] getIntArray(Context context, int id) {
        return context.getResources().getIntArray(id);
    }

}
