package com.hncs.ruihang;

import com.lidroid.xutils.http.RequestParams;

/**
 * Starting point of every form the app posts to the server. Callers add typeclass and, where the
 * call needs them, token, sysToken, userId and Version themselves.
 */
public class HttpUtilsHelp {

	/** A new, empty form (UTF-8, the xUtils default). */
	public static RequestParams initRequestParams() {
		return new RequestParams();
	}
}
