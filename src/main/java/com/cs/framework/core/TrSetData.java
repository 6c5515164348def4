/*
 * Holds the app's storage paths, server address and cached config in static fields and helpers.
 * Most paths are built from MyAppBase.APP_SYS_PATH, and the user path also uses USER_ID, so both
 * must be set before use. getAllConfig loads the preferences into the static fields and resolves
 * the server URL. Writers such as saveAPP_HTTP_URL and AppBO change the preferences through
 * getEditorConfig.
 */
package com.cs.framework.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.framework.AppR;
import com.cs.framework.db.SharedPreferencesUtil;
import com.cs.framework.utils.FileUtil;
import com.hncs.ruihang.UserBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统设置的数据<br>
 */
public class TrSetData {
	/** 数据库 */
	public static final String setDB = "system.db";
	public static final String setTable = "system_set";

	/** 用户数据库 */
	public static final String userDB = "user.db";
	/** 用户设置表 */
	public static final String userSetTable = "user_set";

	/**
	 * 系统数据库不存在时，从raw资源中复制一份<br>
	 */
	public static void checkDbSys() {
		// An existing database file is never overwritten; the "system" raw resource is copied only
		// when the file is absent.
		String dbfile = getDbSysPathName();

		File file = new File(dbfile);
		if (!file.exists()) {
			FileUtil.createFileByStream(MyAppBase.context.getResources().openRawResource(AppR.getRaw("system")), dbfile);
		}
	}

	/**
	 * SD卡的相机路径<br>
	 * 
	 * @return
	 */

	public static String getAppCameraPath() {
		// Creates the directory on every call, so callers receive a path that exists if mkdirs
		// succeeds.
		String imgCachePath = getSysPathName() + "camera/";
		new File(imgCachePath).mkdirs();
		return imgCachePath;
	}

	/**
	 * SD卡的图片缓存路径<br>
	 * 
	 * @return
	 */

	public static String getAppImgCachePath() {
		String imgCachePath = getSysPathName() + "imgcache/";
		new File(imgCachePath).mkdirs();
		return imgCachePath;
	}

	/**
	 * 应用程序配置文件名称
	 */
	public static String APP_CONFIG_NAME = "APP_CONFIG";// 配置文件存储名称,

	/** 系统的数据库路径和名称 */
	public static String getDbSysPathName() {
		return getSysPathName() + setDB;
	}

	/** 用户数据库路径和名称 */
	public static String getDbUserPathName() {
		return getUserPathName() + userDB;
	}

	/**
	 * 应用程序配置文件editor<br>
	 * 
	 * @return
	 */
	public static SharedPreferences.Editor getEditorConfig() {
		return SharedPreferencesUtil.getEditor(APP_CONFIG_NAME);
	}

	/**
	 * 应用程序配置文件read
	 * 
	 * @return
	 */
	public static SharedPreferences getReadConfig() {
		return MyAppBase.context.getSharedPreferences(APP_CONFIG_NAME, Context.MODE_PRIVATE);
	}

	/** SD卡的系统路径 */
	public static String getSysPathName() {
		return MyAppBase.APP_SYS_PATH;
	}

	/**
	 * 获取用户路径<br>
	 * 
	 * @return
	 */
	public static String getUserPathName() {
		// The result is the system path, then USER_ID, then "/".
		return MyAppBase.APP_SYS_PATH + USER_ID + "/";
	}

	/**
	 * 获取欢迎页图片的完整路径<br>
	 * 
	 * @return
	 */
	public static String getWelcomeImgAllPath() {
		// Lives in internal app storage, so unlike the other paths it does not depend on
		// APP_SYS_PATH.
		return MyAppBase.context.getFilesDir().getAbsolutePath() + "/wel.jpg";
	}

	public static String APP_HTTP_URL = "";

	public static String APP_SERVER_IP;

	/**
	 * 初始化APP_HTTP_URL<br>
	 */
	public static void initAPP_HTTP_URL() {
		// The saved server value, or update_default if none is saved, fills the format pattern
		// from update_url; e.g. pattern "%s/up" with saved value "h" gives "h/up".
		String update_url = MyAppBase.context.getString(AppR.getString("update_url"));
		String update_default = MyAppBase.context.getString(AppR.getString("update_default"));

		APP_SERVER_IP = getReadConfig().getString("APP_HTTP_URL", update_default);
		APP_HTTP_URL = String.format(update_url, APP_SERVER_IP);
	}

	/**
	 * 载入服务器<br>
	 */
	public static List<AppServer> loadAPP_HTTP_URL_Servers() {
		String[] servers = MyAppBase.context.getResources().getStringArray(AppR.getArray("update_servers"));
		List<AppServer> listS = new ArrayList<AppServer>();
		for (String string : servers) {
			AppServer appServer = new AppServer();
			// Splits only on the first "=", so "name=a=b" gives name "name" and address "a=b";
			// each entry must contain "=", or item[1] is out of bounds.
			String[] item = string.split("=", 2);
			appServer.setServerName(item[0]);
			appServer.setServerIP(item[1]);
			listS.add(appServer);
		}
		return listS;
	}

	/**
	 * 保存服务器IP<br>
	 */
	public static void saveAPP_HTTP_URL(String ip) {
		// Only the preference changes; APP_HTTP_URL and APP_SERVER_IP keep their old values until
		// initAPP_HTTP_URL runs again.
		SharedPreferences.Editor edit = getEditorConfig();
		edit.putString("APP_HTTP_URL", ip);
		edit.commit();
	}

	public static boolean isWelcomeFirst = false;

	public static int isWelcomeFirstVer = 0;

	public static UserBean userBean;

	public static String USER_ID;

	/**
	 * 获取 系统配制文件<br>
	 */
	public static void getAllConfig() {
		// 读取设置文件
		SharedPreferences setting = getReadConfig();
		welcomeImgUrl = setting.getString("welcomeImgUrl", "");

		// Defaults to true when the flag was never saved, which is the case on a fresh install.
		isWelcomeFirst = setting.getBoolean("isWelcomeFirst", true);
		isWelcomeFirstVer = setting.getInt("isWelcomeFirstVer", 0);
		initAPP_HTTP_URL();

		// A new UserBean replaces the cached one, filled from shared preferences.
		userBean = new UserBean();
		userBean.loadFromSharedPreferences();
	}

	public static String welcomeImgUrl;
}
