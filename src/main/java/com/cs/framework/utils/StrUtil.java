/*
 * Converts strings or arbitrary objects to numbers, booleans and BigDecimal. Most converters fall
 * back to 0 or false on null input. Several of them go through nullToStr, which turns null into
 * "", so a single empty-string test covers null.
 */
package com.cs.framework.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 处理字符串空
 */
public class StrUtil {

	/**
	 * str转换成int
	 */
	public static int StrToInt(String id) {
		int mId = 0;
		try {
			if (id != null) {
				// Text such as "12a" or "1.5" fails to parse and leaves 0.
				mId = Integer.parseInt(id);
			}
		} catch (Exception e) {

		}
		return mId;
	}

	/**
	 * str转换成float
	 */
	public static float StrToFloat(String id) {
		float mId = 0;
		try {
			if (id != null) {
				mId = Float.parseFloat(id);
			}
		} catch (Exception e) {

		}
		return mId;
	}

	public static double formatDouble(Object value, String pattern) {
		DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
		// The default is the pattern applied to zero, so "0.00" gives 0.0.
		double du = Double.valueOf(format.format(0));
		String v = nullToStr(value);
		if (!"".equals(v)) {
			// The value is parsed, formatted, then parsed again: "3.14159" with "0.00" gives
			// "3.14", then 3.14. Locale.US keeps '.' as the separator so Double.valueOf can read
			// it.
			du = Double.valueOf(format.format(Double.valueOf(value.toString())));
		}
		return du;
	}

	public static BigDecimal formatBigDecimal(Number value, String pattern) {
		DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
		String result = format.format(value);
		return new BigDecimal(result);
	}

	/**
	 * 字符串为null时为 ""
	 */
	public static String nullToStr(Object str) {
		if (str == null) {
			str = "";
		}
		return str.toString();
	}

	/**
	 * 字符串为null时为 0
	 */
	public static int nullToInt(Object str) {
		int i = 0;
		try {
			String d = nullToStr(str);
			if (!"".equals(d)) {
				// "1.5" throws here, is caught, and returns 0.
				Integer in = Integer.valueOf(d);
				i = in.intValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	/**
	 * 字符串为null时为 0
	 */
	public static Double nullToDouble(Object str) {
		Double d = 0d;
		try {
			String dd = nullToStr(str);
			if (!"".equals(dd)) {
				d = Double.valueOf(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * 字符串为null时为 false
	 */
	public static boolean nullToBoolean(Object str) {
		boolean b = false;
		try {
			String v = nullToStr(str);
			if (!"".equals(v)) {
				// Only "true", in any letter case, gives true.
				b = Boolean.valueOf(v);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	/**
	 * 字符串为null时为 0.00
	 */
	public static BigDecimal nullToBigDecimal(Object str) {
		String v = nullToStr(str);
		if ("".equals(v)) {
			v = "0.00";
		}
		// Non-numeric text throws NumberFormatException, which is not caught here.
		return new BigDecimal(v);
	}
}
