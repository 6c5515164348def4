package com.cs.framework.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.cs.framework.core.MyAppBase;

/**
 * 显示提示
 */
public class ToastUtil {
	private static Toast toast;

	public static void showToast(String msg) {
		// One Toast is reused so a new message replaces the shown text instead of queueing.
		if (toast == null) {
			toast = Toast.makeText(MyAppBase.context, msg, Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
