/*
 * Formats a double as a plain string with at most scale decimals, no grouping separators and no
 * trailing zeros. The Double overload returns defaultValue for null.
 */
package com.garsalix.drivertransport.TwoBarChat;

import java.text.NumberFormat;

/**
 * 字符串工具类
 */
public class StringUtils {
    /*
     * 去掉小数点末尾多余的0,格式化数据
     */
    public static String double2String(double d, int scale) {
        NumberFormat fnum = NumberFormat.getNumberInstance();
        fnum.setMaximumFractionDigits(scale);
        //不显示千分位数
        fnum.setGroupingUsed(false);
        String s = fnum.format(d);
        // NumberFormat follows the default locale, so the split happens only when the decimal
        // separator is "."; otherwise the formatted text is returned unchanged.
        if (s.contains(".")) {
            String[] split = s.split("\\.");
            String integerPart = split[0];
            // 去掉小数末尾多余的0
            String fractionPart = split[1];
            // Scans back from the last digit to the first non-zero one, so "12.30" becomes "12.3".
            // A fraction of all zeros leaves only the integer part.
            for (int i = fractionPart.length(); i > 0; i--) {
                String substring = fractionPart.substring(i - 1, i);
                if (!substring.equals("0")) {
                    return integerPart + "." + fractionPart.substring(0, i);
                }
            }
            return integerPart;
        } else {
            return s;
        }
    }

    /**
     * 指定精确度去掉小数点末尾多余的0，为null时返回默认值
     */
    public static String double2String(Double d, int scale, String defaultValue) {
        if (d == null) {
            return defaultValue;
        } else {
            return double2String(d.doubleValue(), scale);
        }
    }
}
