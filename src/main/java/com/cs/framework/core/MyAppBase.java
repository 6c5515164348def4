/*
 * Application class that loads MultiDex, publishes itself as the static context, and sets up
 * storage, the crash handler, the system database and the cached config. That setup runs in
 * onCreate only when the external storage permissions are already granted. Otherwise it is left to
 * the permission callback's all-granted path, which repeats the same steps. Every TrSetData path
 * depends on APP_SYS_PATH being set first.
 */
package com.cs.framework.core;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.support.v4.app.ActivityCompat;

import com.cs.framework.crach.CrashHandler;
import com.cs.framework.db.LocalDBPatch;
import com.cs.framework.utils.EasyPermissions;

import java.io.File;
import java.util.List;

/**
 * 初始化启动类<br>
 */
@SuppressWarnings("deprecation")
public class MyAppBase extends MultiDexApplication {
	/**
	 * 系统路径
	 */
	public static String APP_SYS_PATH = null;
	/**
	 * Assigned in onCreate and used by most static helpers in this framework, so nothing that
	 * reads it may run before onCreate.
	 */
	public static Context context;

	/**
	 * External storage root, then the package name, then a trailing slash, e.g. "/root/pkg.name/".
	 */
	public static String initAPP_PATH() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppManager.getAppName() + "/";
	}

	/**
	 * Only the all-granted callback does anything; the per-permission and raw result callbacks are
	 * empty.
	 */
	public ActivityCompat.OnRequestPermissionsResultCallback mOnRequestPermissionsResultCallback = new EasyPermissions.PermissionCallbacks() {
		@Override
		public void onPermissionsAllGranted() {
			APP_SYS_PATH = initAPP_PATH();

			CrashHandler crashHandler = CrashHandler.getInstance();
			crashHandler.init(getApplicationContext());

			File flie = new File(MyAppBase.APP_SYS_PATH);
			flie.mkdirs();
			flie = new File(TrSetData.getAppImgCachePath());
			flie.mkdirs();

			initSysDb();
			TrSetData.getAllConfig();
		}

		@Override
		public void onPermissionsGranted(int requestCode, List<String> perms) {

		}

		@Override
		public void onPermissionsDenied(int requestCode, List<String> perms) {

		}

		@Override
		public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

		}
	};

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex must be installed in attachBaseContext, before onCreate, so that classes in
		// secondary dex files can be loaded.
		MultiDex.install(this);
	}

	// 初始化默认数据
	public void initSysDb() {
		// The database file is copied from resources first, so checkDBVersion always has a file to
		// inspect.
		TrSetData.checkDbSys();
		LocalDBPatch.checkDBVersion(TrSetData.getDbSysPathName(), "system_db");
	}

	// 类似main函数
	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		// Without both storage permissions, APP_SYS_PATH stays null and none of the setup below
		// runs here.
		if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			// Set before any TrSetData path is built, because every one of those paths starts with
			// this value.
			APP_SYS_PATH = initAPP_PATH();

			CrashHandler crashHandler = CrashHandler.getInstance();
			crashHandler.init(getApplicationContext());

			File flie = new File(MyAppBase.APP_SYS_PATH);
			flie.mkdirs();
			// getAppImgCachePath already creates the directory, so this mkdirs is a second attempt
			// on the same path.
			flie = new File(TrSetData.getAppImgCachePath());
			flie.mkdirs();

			initSysDb();
			TrSetData.getAllConfig();
		}
	}
}
