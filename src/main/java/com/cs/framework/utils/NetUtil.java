/*
 * Reports whether a network is connected, using the application-wide context held by MyAppBase.
 */
package com.cs.framework.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cs.framework.core.MyAppBase;

public class NetUtil {
	/**
	 * 判断网络是否可用
	 * 
	 * @return boolean
	 */
	public static boolean hasInternet() {
		ConnectivityManager conn = (ConnectivityManager) MyAppBase.context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		// With no active network the value is null, which counts as offline; a connected network
		// returns true whether or not it is roaming.
		if (networkInfo != null && networkInfo.isConnected()) {
			if (networkInfo.isRoaming()) {
				// 判断是否正在使用漫游
				return true;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
}
