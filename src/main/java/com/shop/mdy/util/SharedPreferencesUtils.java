package com.shop.mdy.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.framework.core.MyAppBase;
import com.cs.framework.db.SharedPreferencesUtil;

/**
 * The bluetooth printer last connected: "flag" (connected), "name" and "address", kept in the
 * "device" preferences.
 */
public class SharedPreferencesUtils extends SharedPreferencesUtil {
	private static final String FILE = "device";

	/** Saves the printer; state 0 marks it as not connected (flag false). */
	public static void setDevice(int state, String name, String address) {
		getEditor(FILE).putBoolean("flag", state != 0).putString("name", name).putString("address", address).commit();
	}

	/** A saved value, typed like the default (Boolean, Integer, Long, Float, else String). */
	public static Object getDevice(String key, Object defValue) {
		SharedPreferences sp = MyAppBase.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
		if (defValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defValue);
		} else if (defValue instanceof Integer) {
			return sp.getInt(key, (Integer) defValue);
		} else if (defValue instanceof Long) {
			return sp.getLong(key, (Long) defValue);
		} else if (defValue instanceof Float) {
			return sp.getFloat(key, (Float) defValue);
		}
		return sp.getString(key, defValue == null ? null : defValue.toString());
	}
}
