package com.shop.mdy.util;

/**
 * The app's name for the framework toast helper (com.cs.framework.utils.ToastUtil): one reused
 * toast in the middle of the screen, showToast(String).
 */
public class ToastUtil extends com.cs.framework.utils.ToastUtil {
}
