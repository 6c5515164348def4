/*
 * Reports whether a URL contains any entry of the adBlockUrl string-array resource as a substring,
 * stopping at the first match.
 */
package com.shop.mdy.util;

import android.content.Context;

import com.shop.mdy.R;

public class ADFilterTool {

	// 过滤
	public static boolean hasAd(Context context, String url) {
		boolean ad = false;
		String[] adUrls = context.getResources().getStringArray(R.array.adBlockUrl);

		for (String adUrl : adUrls) {
			if (url.contains(adUrl)) {
				ad = true;
				break;
			}
		}
		return ad;
	}
}
