package com.shop.mdy.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public class ThreadUtil {
	private static final Handler HANDLER = new Handler(Looper.getMainLooper());

	/** Runs at once when already on the UI thread, else posts it there. */
	public static void runInUiThread(Runnable task) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			task.run();
		} else {
			HANDLER.post(task);
		}
	}
}
