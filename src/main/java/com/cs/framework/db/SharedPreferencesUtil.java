/*
 * Returns an editor for a caller-named private shared-preferences file, using the app-wide
 * context.
 */
package com.cs.framework.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.framework.core.MyAppBase;

/**
 * 内部存储
 */
public class SharedPreferencesUtil {
	public static SharedPreferences.Editor getEditor(String filename) {
		return MyAppBase.context.getSharedPreferences(filename, Context.MODE_PRIVATE).edit();
	}


}
