/*
 * Asks PackageManager whether any receiver matches a broadcast Intent before that Intent is sent.
 */
package com.shop.mdy.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

public class BroadcastHelper {

	/**
	 * 检测是否有广播接收者能处理该广播
	 * @param context
	 * @param intent
	 * @return 是否支持广播
	 */
	public static boolean canResolveBroadcast(Context context, Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		// Flag 0 adds no extra match filtering; a null or empty result both give false.
		List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
		return receivers != null && receivers.size() > 0;
	}
}
