/*
 * Static helpers that read information about the running app and device from the package manager
 * and the system. Every package lookup uses MyAppBase.context, so it only works after the
 * application's onCreate has set that context. When a lookup fails, the helpers print the stack
 * trace and return a fallback value instead of throwing.
 */
package com.cs.framework.core;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Build;

import java.util.List;

public class AppManager {
	/**
	 * Returns "" if the package cannot be found, and null if the manifest meta-data has no entry
	 * under the key.
	 */
	public static String getAPPMetaData(String key) {
		String packageName = MyAppBase.context.getPackageName();
		String channelNameString = "";
		try {
			ApplicationInfo applicationInfo = MyAppBase.context.getPackageManager().getApplicationInfo(
					packageName,
					PackageManager.GET_META_DATA);
			channelNameString = applicationInfo.metaData.getString(key);

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return channelNameString;
	}

	/**
	 * 获取当前程序包名的最后一段<br>
	 * 
	 * @return
	 */
	public static String getAppLastName() {
		// Keeps the text after the last dot, e.g. package "a.b.c" gives "c"; a name with no dot is
		// returned whole, since lastIndexOf gives -1.
		String appName = "";
		try {
			String app_name = MyAppBase.context.getPackageManager().getPackageInfo(MyAppBase.context.getPackageName(), 0).packageName;
			appName = app_name.substring(app_name.lastIndexOf(".") + 1);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return appName;
	}

	/**
	 * 获取当前程序的名称<br>
	 * 
	 * @return
	 */
	public static String getAppName() {
		// Returns the package name, not the user-visible label; AppR passes it to getIdentifier as
		// the package to search.
		String app_name = "";
		try {
			app_name = MyAppBase.context.getPackageManager().getPackageInfo(MyAppBase.context.getPackageName(), 0).packageName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return app_name;
	}

	/**
	 * 获取当前应用程序的签名名称<br>
	 * 
	 * @return
	 */
	public static String getAppSigin() {
		// Joins the character-string form of every signing signature into one string; any
		// exception leaves the result "".
		String sign = "";
		try {
			StringBuilder sb = new StringBuilder();
			PackageInfo appInfo = MyAppBase.context.getPackageManager().getPackageInfo(MyAppBase.context.getPackageName(),//
					PackageManager.GET_SIGNATURES);
			for (Signature s : appInfo.signatures) {
				sb.append(s.toCharsString());
			}
			sign = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign;
	}

	/**
	 * 获取当前程序的版本号<br>
	 * 
	 * @return
	 */
	public static int getAppVerCode() {
		// Falls back to version code 1 if the package lookup fails.
		int App_VersionCode = 1;
		try {
			App_VersionCode = MyAppBase.context.getPackageManager().getPackageInfo(MyAppBase.context.getPackageName(), 0).versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return App_VersionCode;
	}

	public static String getAppVerStr() {
		String app_name = "";
		try {
			app_name = MyAppBase.context.getPackageManager().getPackageInfo(MyAppBase.context.getPackageName(), 0).versionName;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return app_name;
	}

	/**
	 * Concatenating with "" turns a null model into the text "null"; a model longer than 100
	 * characters is cut to its first 99.
	 */
	public static String getDevmc() {
		String mchn = "" + Build.MODEL;
		if (mchn.length() > 100) {
			mchn = mchn.substring(0, 99);
		}
		return mchn;
	}

	/**
	 * <P>
	 * getIntent: 根据清单文件AndroidManifest.xml中的包名和启动的类【activity的全名】，拿到可以操作此类的intent。
	 * </P>
	 * <P>
	 * 对此intent进行setFlag, 可以管理此类在任务栈中的位置
	 * </P>
	 * 
	 * @param packageName
	 * @param className
	 * @return
	 */
	public static Intent getIntent(String packageName, String className) {
		ComponentName componentName = new ComponentName(packageName, className);
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(componentName);
		// 在新任务中启动，如任务已存在则恢复到其当前状态
		int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED;
		intent.setFlags(flags);
		return intent;
	}

	/**
	 * 判断后台进程是否存在<br>
	 * 
	 * @param mContext
	 * @param processName
	 * @return
	 */
	public static boolean isRunning(Context mContext, String processName) {
		// Compares exact process names among the running processes and returns false if none
		// matches.
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processList = activityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo info : processList) {
			if (info.processName.equals(processName)) {
				isRunning = true;
				break;
			}
		}
		return isRunning;
	}

}
