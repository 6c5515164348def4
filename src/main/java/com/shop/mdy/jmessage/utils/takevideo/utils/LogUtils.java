/*
 * Writes error-level log lines; String.valueOf passes a null message on as the text "null".
 */
package com.shop.mdy.jmessage.utils.takevideo.utils;

import android.util.Log;

/**
 * Log shortcut.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
