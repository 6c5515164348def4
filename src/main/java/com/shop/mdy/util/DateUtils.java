package com.shop.mdy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the server's times, which arrive as epoch milliseconds (number or numeric
 * text), and for dates the user picks ("yyyy-MM-dd").
 */
public class DateUtils {

	private static String format(long millis, String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
	}

	/** Milliseconds in text, or a date text "yyyy-MM-dd[ HH:mm[:ss]]". */
	private static Date parse(String time) throws ParseException {
		String s = time.trim();
		if (s.matches("-?\\d+")) {
			return new Date(Long.parseLong(s));
		}
		String pattern = s.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
		return new SimpleDateFormat(pattern, Locale.CHINA).parse(s);
	}

	public static String getTimeFormatStr(long millis, String pattern) {
		return format(millis, pattern);
	}

	/** As getTimeFormatStr(long, String); null or empty text gives "". */
	public static String getTimeFormatStr(String millis, String pattern) {
		if (millis == null || millis.trim().length() == 0) {
			return "";
		}
		return format(Long.parseLong(millis.trim()), pattern);
	}

	/** The day of a time, "yyyy-MM-dd". */
	public static String getTimeStr(long millis) {
		return format(millis, "yyyy-MM-dd");
	}

	public static String getTimeStr(String millis) {
		return getTimeFormatStr(millis, "yyyy-MM-dd");
	}

	public static String getTimeStr(long millis, String pattern) {
		return format(millis, pattern);
	}

	public static String getTimeStr(String millis, String pattern) {
		return getTimeFormatStr(millis, pattern);
	}

	/** The clock time of a time, "HH:mm" (attendance). */
	public static String getTimeStrRy(long millis) {
		return format(millis, "HH:mm");
	}

	/** Milliseconds of a picked date "yyyy-M-d"; 0 when it cannot be read. */
	public static long getTimeLong(String date) {
		try {
			return parse(date).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * A time as "yyyy-MM-dd HH:mm:ss", from milliseconds or date text. Text that is no date is
	 * returned as it is; null gives "".
	 */
	public static String getTime(String time) {
		if (time == null || time.trim().length() == 0) {
			return "";
		}
		try {
			return format(parse(time).getTime(), "yyyy-MM-dd HH:mm:ss");
		} catch (ParseException e) {
			return time;
		}
	}

	/** "昨天", "今天" or "明天" for a time in milliseconds near today, otherwise "". */
	public static String getTimeStateNew(String millis) {
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(Long.parseLong(millis.trim()));
		Calendar today = Calendar.getInstance();
		int diff = dayNumber(day) - dayNumber(today);
		if (diff == -1) {
			return "昨天";
		} else if (diff == 0) {
			return "今天";
		} else if (diff == 1) {
			return "明天";
		}
		return "";
	}

	private static int dayNumber(Calendar c) {
		Calendar d = (Calendar) c.clone();
		d.set(Calendar.HOUR_OF_DAY, 12);
		d.set(Calendar.MINUTE, 0);
		d.set(Calendar.SECOND, 0);
		d.set(Calendar.MILLISECOND, 0);
		long local = d.getTimeInMillis() + d.get(Calendar.ZONE_OFFSET) + d.get(Calendar.DST_OFFSET);
		return (int) Math.floorDiv(local, 24L * 3600 * 1000);
	}

	/** Whether a date text ("yyyy-MM-dd...") or milliseconds falls on the current day. */
	public static boolean IsToday(String day) throws ParseException {
		Calendar c = Calendar.getInstance();
		c.setTime(parse(day));
		return dayNumber(c) == dayNumber(Calendar.getInstance());
	}

	/** A new bill number: the bill type prefix and the current time to the millisecond. */
	public static String getNewBillCode(String prefix) {
		return prefix + format(System.currentTimeMillis(), "yyyyMMddHHmmssSSS");
	}
}
