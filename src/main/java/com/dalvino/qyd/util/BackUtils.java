/*
 * Passes date strings or a millisecond timestamp to the matching BaseTimeUtils formatter, so every
 * output pattern is decided there.
 */
package com.dalvino.qyd.util;

import com.dalvino.qyd.util.base.BaseTimeUtils;

import java.util.Date;

public class BackUtils {
	
	public static String strFormatDate_yy_MM_dd_HH_mm_ss(String date, String dateformat) {
		return BaseTimeUtils.strFormatDate_yy_MM_dd_HH_mm_ss(date);
	}

	public static String strFormatDate_yy_MM_dd_HH_mm(String date, String dateformat) {
		return BaseTimeUtils.strFormatDate_yy_MM_dd_HH_mm(date);
	}
	
	public static String strFormatDate_yyyy_MM_dd_HH_mm_ss(String date, String dateformat) {
		return BaseTimeUtils.strFormatDate_yyyy_MM_dd_HH_mm_ss(date);
	}
	
	
	public static String strFormatDate_yyyy_MM_dd_HH_mm(String date, String dateformat) {
		return BaseTimeUtils.strFormatDate_yyyy_MM_dd_HH_mm(date);
	}

	public static String getformatLong_yyyy_MM_dd_HH_mm(long date, String dateformat) {
		// The long is read as milliseconds since the epoch and wrapped in a Date before
		// formatting.
		return BaseTimeUtils.getformatDate_yyyy_MM_dd_HH_mm(new Date(date));
	}
}
