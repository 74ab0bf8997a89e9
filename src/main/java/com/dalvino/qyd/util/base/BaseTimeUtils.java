/*
 * Converts between compact timestamp strings (yyyyMMddHHmmss, yyyyMMddHHmm) and dash-separated
 * display strings, and formats Date and millisecond values. Fixed patterns use static
 * SimpleDateFormat instances in the default locale; other patterns go through getSafeDateFormat,
 * which caches one instance per pattern per thread. The string conversions return an empty string
 * when parsing fails, while the Date helpers return null.
 */
package com.dalvino.qyd.util.base;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BaseTimeUtils {

    // yy MM dd
    private static final SimpleDateFormat perSonalDate_yy_MM_dd_HH_mm =
            new SimpleDateFormat("yy-MM-dd HH:mm", Locale.getDefault());
    private static final SimpleDateFormat perSonalDate_yyyy_MM_dd_HH_mm =
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private static final SimpleDateFormat perSonalDate_yyyyMMddHHmmss =
            new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    private static final SimpleDateFormat perSonalDate_yyyyMMddHHmm =
            new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
    /**
     * Each thread gets its own map through initialValue, so formatters cached by getSafeDateFormat
     * are never shared between threads.
     */
    private static final ThreadLocal<Map<String, SimpleDateFormat>> SDF_THREAD_LOCAL = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    /**
     * 格式化时间  显示格式：yy-MM-dd HH:mm
     * 比如：20180915105000 -->  18-09-15 10:50
     */
    public static String strFormatDate_yy_MM_dd_HH_mm_ss(String currentString) {
        String str;
        try {
            // Parsing then reformatting drops the century and the seconds, so 20180915105059 also
            // gives 18-09-15 10:50.
            Date curr = perSonalDate_yyyyMMddHHmmss.parse(currentString);
            str = perSonalDate_yy_MM_dd_HH_mm.format(curr);
        } catch (ParseException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * 格式化时间  显示格式：yy-MM-dd HH:mm
     * 比如：yyyyMMddHHmm 201809151050  -->  18-09-15 10:50
     */
    public static String strFormatDate_yy_MM_dd_HH_mm(String currentString) {
        String str;

        try {
            // Same output as the seconds variant, but the input has twelve digits and no seconds.
            Date curr = perSonalDate_yyyyMMddHHmm.parse(currentString);

            str = perSonalDate_yy_MM_dd_HH_mm.format(curr);
        } catch (ParseException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }


    /**
     * 格式化时间  显示格式：yyyy-MM-dd HH:mm
     * 比如：20180915105000 -->  2018-09-15 10:50
     */
    public static String strFormatDate_yyyy_MM_dd_HH_mm_ss(String currentString) {
        String str;
        try {
            // Keeps the four-digit year and drops only the seconds.
            Date curr = perSonalDate_yyyyMMddHHmmss.parse(currentString);
            str = perSonalDate_yyyy_MM_dd_HH_mm.format(curr);
        } catch (ParseException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }


    /**
     *
     * 格式化时间  显示格式：yyyy-MM-dd HH:mm
     * 比如：yyyyMMddHHmm 201809151050  -->  2018-09-15 10:50
     */
    public static String strFormatDate_yyyy_MM_dd_HH_mm(String currentString) {
        String str;

        try {
            // E.g. 202001021530 becomes 2020-01-02 15:30.
            Date curr = perSonalDate_yyyyMMddHHmm.parse(currentString);

            str = perSonalDate_yyyy_MM_dd_HH_mm.format(curr);
        } catch (ParseException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }




    public static SimpleDateFormat getSafeDateFormat(String pattern) {
        Map<String, SimpleDateFormat> sdfMap = SDF_THREAD_LOCAL.get();
        SimpleDateFormat simpleDateFormat = sdfMap.get(pattern);
        // The first request for a pattern on a thread creates the formatter with the default
        // locale; later requests reuse it.
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat(pattern);
            sdfMap.put(pattern, simpleDateFormat);
        }
        return simpleDateFormat;
    }

    private static SimpleDateFormat getDefaultYYHHDDFormat() {
        // Cached per thread under the key "yyyyMMddHHmmss".
        return getSafeDateFormat("yyyyMMddHHmmss");
    }

    public static String millis2String(final long millis, final DateFormat format) {
        // The result depends on the formatter's time zone, which by default is the device's.
        return format.format(new Date(millis));
    }

    public static String millisYYMMDDHHMMSSString(final long millis) {
        // E.g. 0 ms in a UTC zone gives 19700101000000.
        return millis2String(millis, getDefaultYYHHDDFormat());
    }

    /**
     * 转时间格式yyyyMMddHHmmss
     * @param newsDate 时间格式yyyy-MM-dd HH:mm
     * @return 时间格式yyyyMMddHHmmss
     */
    public static String formatDateYMDHM_S(String newsDate) {
        try {
            // The input has no seconds, so the output always ends in 00: 2018-09-15 10:50 becomes
            // 20180915105000.
            Date date = perSonalDate_yyyy_MM_dd_HH_mm.parse(newsDate);
            return perSonalDate_yyyyMMddHHmmss.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 时间格式yyyyMMddHHmmss userTime
     * @param userTime 时间格式yyyyMMddHHmmss
     * @return 时间格式 yyyy-MM-dd HH:mm
     */
    public static String formatDateYMDHM(String userTime) {
        try {
            // Seconds are dropped: 20180915105030 becomes 2018-09-15 10:50.
            Date date = perSonalDate_yyyyMMddHHmmss.parse(userTime);
            return perSonalDate_yyyy_MM_dd_HH_mm.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }


    // 指定格式化格式 perSonalDate_yyyy_MM_dd_HH_mm
    public static String getformatDate_yyyy_MM_dd_HH_mm(Date date) {
        try {
            // Any formatting exception is logged and turned into null, so callers must handle
            // null.
            return perSonalDate_yyyy_MM_dd_HH_mm.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 获得Date 转化单位
    public static Date getformatYMDHMDate(String date) {
        try {
            // Text that does not parse gives null, so callers must check the result.
            return perSonalDate_yyyy_MM_dd_HH_mm.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    private static final SimpleDateFormat perSonalDateYYMMDHHMMSS =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static String getSonalDateYYMMDHHMMSS(Date date) {
        try {
            // Unlike the other formatters this one keeps seconds, e.g. 2018-09-15 10:50:30;
            // failures give null.
            return perSonalDateYYMMDHHMMSS.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
