/*
 * Static helpers for Android text: null-to-empty conversion, moving an EditText cursor to its end,
 * regex checks on strings, and HTML strings that Html.fromHtml turns into styled Spanned text for
 * prices and highlighted keywords. Each method uses only its arguments and shares no state.
 */
package com.shop.mdy.util;

import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 文本工具类
 */
public class TextTools {

    /**
     * 
     * @Title:getValidString
     * @Description:如果字符串为null或""就转换为“”
     * @param str
     * @return String
     */
    public static String getValidString(String str) {
        // TextUtils.isEmpty treats both null and "" as empty, so the result is never null.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * 光标后移的动作
     */
    public static void cursorRearwards(EditText editText) {
        CharSequence charSequence = editText.getText();
        if (charSequence instanceof Spannable) {
            Spannable spanText = (Spannable) charSequence;
            // Setting both selection ends to the text length puts the cursor after the last
            // character; text that is not Spannable is left unchanged.
            Selection.setSelection(spanText, spanText.length());
        }
    }

    /**
     * 
     * @Title:isMobile
     * @Description:验证输入是否为手机号码或者是固定电话
     * @param str
     * @return boolean
     */
    public static boolean isMobile(String str) {
        boolean flag = false;
        // 以0或者1开头
        String regExp = "^[01][0-9]{10}$|0[0-9]{11}$|[0-9]{7}$|[0-9]{8}$";
        Pattern pattern = Pattern.compile(regExp);
        Matcher matcher = pattern.matcher(str);
        // matches() needs the whole string to fit one alternative: 11 digits starting with 0 or 1,
        // 12 digits starting with 0, or exactly 7 or 8 digits. For example, "13800000000" passes
        // and "123456" fails.
        flag = matcher.matches();
        return flag;
    }

    /**
     * 
     * @Title:isHasSpecialContent
     * @Description:验证字符串是否有特殊字符
     * @param str
     * @return boolean
     */
    public static boolean isHasSpecialContent(String str) {
        String illegal = "[`~!@#$^&()|{}':;',\\[\\]・<>/?~！@￥……&*（） ——|{}【】‘；：”“'。，？¥%£€•$|/＜＞]";
        Pattern p = Pattern.compile(illegal);
        Matcher m = p.matcher(str);
        // find() is true once any single character of the class appears anywhere, e.g. "a@b" gives
        // true.
        return m.find();
    }

    /**
     * 
     * @Title:getPriceString
     * @Description:根据不同的字体格式转换显示价格字符串
     * @param price
     * @return String
     */
    public static String getPriceString(double price) {
        String priceStr = "";
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.50 becomes "12.5" and
        // 12.0 becomes "12".
        String price2 = decimalFormat.format(price);
        if (price2.contains(".")) {
            // The whole part goes in big text and the point plus decimals in small text, so "12.5"
            // splits into "12" and ".5". Only a '.' separator is split here.
            int integer = price2.indexOf(".");
            priceStr = "<font><small>￥</small></font> <font><big> " + price2.substring(0, integer) + "</big></font><font><small> " + price2.substring(integer) + "</small></font>";
        } else {
            priceStr = "<font><small>￥</small></font> <font><big> " + price2 + "</big></font>";
        }
        return priceStr;
    }

    /**
     * 
     * @Title:isLegalId
     * @Description:验证身份证号是否合法
     * @param id
     * @return boolean
     */
    public static boolean isLegalId(String id) {
        //转换为大写不区分大小写
        return id.toUpperCase().matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)");
    }

    /**
     * 
     * @Title:matcherSearchTitle:标题关键词匹配变色显示
     * @param name
     * @param key
     * @return Spanned
     */
    public static Spanned matcherSearchTitle(String name, String key) {
        // The match ignores case and takes the first occurrence. key must occur in name, because a
        // missing key gives start -1 and substring then throws.
        int start = name.toLowerCase().indexOf(key.toString().toLowerCase());
        int end = start + key.toString().length();
        String text = name.substring(0, start) + "<font color=#014a97>" + name.substring(start, end)
                + "</font>" + name.substring(end, name.length());
        return Html.fromHtml(text);
    }

    /**
     * 
     * @Title:grayTitle
     * @Description:灰色文字处理
     * @param name
     * @param key
     * @return Spanned
     */
    public static Spanned grayTitle(String name, String key) {
        // This is the same split as matcherSearchTitle, but the matched part is grey.
        int start = name.toLowerCase().indexOf(key.toString().toLowerCase());
        int end = start + key.toString().length();
        String text = name.substring(0, start) + "<font color=#999999>" + name.substring(start, end)
                + "</font>" + name.substring(end, name.length());
        return Html.fromHtml(text);
    }
}
