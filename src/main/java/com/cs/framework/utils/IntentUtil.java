/*
 * Opens the phone dialer, an email composer or a web page by building an implicit intent from a
 * number, address or URL and starting it with the caller's context. Each method catches a failure
 * to start the activity.
 */
package com.cs.framework.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil {
	/**
	 * 点击进入拨打电话页面操作
	 */
	public static void callPhone(String number, Context context) {
		try {
			Uri uri = Uri.parse("tel:" + number);
			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			// ACTION_DIAL only fills in the dialer, and NEW_TASK lets a non-Activity context start
			// it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {

		}
	}

	/**
	 * 点击进入发送邮件页面操作
	 */
	public static void startEmailIntent(final String email, final Context context) {
		Uri uri = Uri.parse("mailto:" + email);
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_SENDTO);
		intent.setData(uri);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 点击进入网页操作
	 */
	public static void startWebUrlIntent(String url, Context context) {
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
