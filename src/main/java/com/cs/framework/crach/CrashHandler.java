/*
 * Installed as the process-wide default uncaught-exception handler. On a crash it writes a log
 * file, named by the second of the crash, into a crash folder under the app's system path. The log
 * holds the app version, device model, SDK level and stack trace. It then passes the exception on
 * to the handler that was the default before.
 */
package com.cs.framework.crach;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.cs.framework.core.AppManager;
import com.cs.framework.core.MyAppBase;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 未捕获异常的处理：写入崩溃日志（系统路径下 crash/），再交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final CrashHandler INSTANCE = new CrashHandler();
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		// The check stops a second init from recording this handler as its own predecessor, which
		// would make uncaughtException call itself.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			File dir = new File(MyAppBase.APP_SYS_PATH, "crash");
			dir.mkdirs();
			String time = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			PrintWriter pw = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")));
			pw.println("version=" + AppManager.getAppVerStr() + " model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
			ex.printStackTrace(pw);
			pw.close();
		} catch (Exception e) {
			Log.e("CrashHandler", "crash log not written", e);
		}
		// A failed log write does not block this hand-off. With no previous handler, the method
		// just returns.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
