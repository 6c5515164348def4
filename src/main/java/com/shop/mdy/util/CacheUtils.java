/*
 * Stores and reads string values through SPUtils, and measures or empties the app's internal cache
 * directory plus the external one when storage is mounted. getTotalCacheSize sums getFolderSize
 * over both directories and formats the byte count with getFormatSize. clearAllCache removes the
 * same two directories recursively with deleteDir.
 */
package com.shop.mdy.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils {

	public static void setCache(String key, String value, Context context) {
		SPUtils.putString(context, key, value);
	}

	public static String getCache(String key, Context context) {
		return SPUtils.getString(context, key, null);
	}

	/**
	 * 获取总缓存的大小
	 */
	public static String  getTotalCacheSize(Context context) {
		long cacheSize = 0;
		String formatSize = "";
		
		// 获取应用内部缓存大小
		cacheSize = getFolderSize(context.getCacheDir());

		// 有sdcard的话，则加上外部缓存大小
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// getExternalCacheDir can return null; getFolderSize then catches the resulting
			// exception and adds 0.
			cacheSize += getFolderSize(context.getExternalCacheDir());
		}
		formatSize = getFormatSize(cacheSize);
		return formatSize;
	}

	// 清除缓存
	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		// 和sd卡
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteDir(context.getExternalCacheDir());
		}
	}

	/**
	 * 递归删除目录及其中的文件
	 */
	private static boolean deleteDir(File dir) {
		if (dir == null) {
			return false;
		}
		if (dir.isDirectory()) {
			String[] children = dir.list();
			// dir.list() can return null on an I/O error; the loop guard then skips the children
			// and only tries to delete dir itself.
			for (int i = 0; children != null && i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				// Stops at the first child that fails to delete, which leaves the remaining
				// children and the parent in place.
				if (!success) {
					return false;
				}
			}
		}
		// Also deletes the cache directory itself, not just its contents.
		return dir.delete();
	}

	/**
	 * 获取格式化数据
	 */
	public static String getFormatSize(double size) {
		// Each unit divides by 1024 and is rounded half up to two decimals: 1536 bytes gives 1.5
		// KB, shown as "1.50K", and anything under 1024 bytes is "0K".
		double kiloByte = size / 1024;

		if (kiloByte < 1) {
			return "0K";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
			return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
			return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
			return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		// Unlike the smaller units, this is built from the double itself rather than its decimal
		// string, so the exact binary value is what gets rounded.
		BigDecimal result4 = new BigDecimal(teraBytes);
		return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	/**
	 * 获得文件夹的大小
	 */
	public static long getFolderSize(File file) {

		long byteSize = 0;
		try {
			File[] files = file.listFiles();
			// When listFiles() returns null for a non-directory or unreadable path, this throws
			// and is caught, so that directory adds 0 bytes.
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					byteSize = byteSize + getFolderSize(files[i]);
				} else {
					byteSize = byteSize + files[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return byteSize;
	}
}
