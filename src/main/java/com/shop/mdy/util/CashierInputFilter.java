/*
 * Input filter for amounts that accepts only digits and dots, plus minus with the String
 * constructor, allows one decimal point that is not the first character, and rejects inserts more
 * than two places after the point.
 */
package com.shop.mdy.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter
{
	Pattern mPattern;
	
	private static final int POINTER_LENGTH=2;
	private static final String POINTER = ".";
	private static final String ZERO = "0";
	
	private static final int MAX_VALUE = Integer.MAX_VALUE;

	public CashierInputFilter()
	{
		mPattern = Pattern.compile("([0-9]|\\.)*");
	}
	
	// 带参数时允许输入负号
	public CashierInputFilter(String x)
	{
		mPattern = Pattern.compile("([0-9]|\\.|\\-)*");
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		

		String sourceText = source.toString();
		String destText = dest.toString();
		//验证删除等按键
		if (TextUtils.isEmpty(sourceText)) {
			return "";
		}
		
		Matcher matcher = mPattern.matcher(source);
		//已经输入小数点的情况下，只能输入数字
		if (destText.contains(POINTER)) {
			if (!matcher.matches()) {
				return "";
			} else {
				if (POINTER.equals(source.toString())) {  //只能输入一个小数点
					return "";
				}
				
				//验证小数点精度，保证小数点后只能输入两位
				int index = destText.indexOf(POINTER);
				// With dest "12.34" and the cursor at the end, dend is 5 and index is 2, so length
				// is 3 > 2 and the insert is replaced by the empty range (5,5); a cursor before
				// the point gives length ≤ 0 and is accepted.
				int length = dend - index;
				if (length > POINTER_LENGTH ) {
					return dest.subSequence(dstart, dend);
				}
			}
		} else {   //没有输入小数点的情况下，只能输入小数点和数字，但首位不能输入小数点
			if (!matcher.matches()) {
				return "";
			} else {
				if ((POINTER.equals(source.toString())) && TextUtils.isEmpty(destText)){
					return "";
				}
			}
		}
		return  sourceText;
	}
}
