package com.shop.mdy.util;

import android.content.Context;

import com.cs.framework.utils.NetUtil;

/**
 * Network state, joined with the framework's NetUtil.
 */
public class NetWorkUtils extends NetUtil {

	/** Whether a network is connected (the check of NetUtil.hasInternet). */
	public static boolean isNetworkAvailable(Context context) {
		return hasInternet();
	}
}
