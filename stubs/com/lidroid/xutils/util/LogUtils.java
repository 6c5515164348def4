// Replacement for xUtils' LogUtils: error log under the caller's class name.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void e(String content) {
        StackTraceElement[] st = Thread.currentThread().getStackTrace();
        String tag = st.length > 3 ? st[3].getClassName() : "xUtils";
        Log.e(tag.substring(tag.lastIndexOf('.') + 1), content);
    }
}
