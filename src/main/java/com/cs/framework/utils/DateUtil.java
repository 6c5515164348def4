package com.cs.framework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {
	/** Pattern used when a caller passes none. */
	public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

	/** The current time in the pattern; null means yyyy-MM-dd HH:mm:ss. */
	public static String getDateStr(String format) {
		return new SimpleDateFormat(format == null ? DEFAULT_FORMAT : format).format(new Date());
	}

	/**
	 * A time given as milliseconds in text, in the pattern. null gives "", and text that is no
	 * number is returned as it is.
	 */
	public static String getDateStr(String millis, String format) {
		if (millis == null) {
			return "";
		}
		try {
			return new SimpleDateFormat(format == null ? DEFAULT_FORMAT : format).format(new Date(Long.parseLong(millis.trim())));
		} catch (NumberFormatException e) {
			return millis;
		}
	}

	/** The current time cut to the pattern's precision: "yyyy-MM-dd" gives today at 00:00. */
	public static Date getDateNow(String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			return sdf.parse(sdf.format(new Date()));
		} catch (ParseException e) {
			return new Date();
		}
	}

	/** Current time in milliseconds, e.g. to make a URL uncachable. */
	public static long getCurTimeStamp() {
		return System.currentTimeMillis();
	}
}
