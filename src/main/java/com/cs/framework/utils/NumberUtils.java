/*
 * Divides to two decimals, rounding halves up.
 */
package com.cs.framework.utils;

import java.math.BigDecimal;

public class NumberUtils {

	/**
	 * 除法，保留两位小数，四舍五入
	 */
	public static BigDecimal divide(BigDecimal p1, BigDecimal p2) {
		// For example, 2 divided by 3 gives 0.67; a zero divisor throws ArithmeticException.
		return p1.divide(p2, 2, BigDecimal.ROUND_HALF_UP);
	}
}
