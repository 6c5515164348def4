/*
 * Turns resource names into resource IDs at run time by looking them up by type in the app's own
 * package. Each typed getter passes a fixed type string to getRes, which needs MyAppBase.context
 * to be set first.
 */
package com.cs.framework;

import com.cs.framework.core.AppManager;
import com.cs.framework.core.MyAppBase;

public class AppR {

	public static int getAnim(String res_name) {
		return getRes(res_name, "anim");
	}

	public static int getArray(String res_name) {
		return getRes(res_name, "array");
	}

	public static int getColor(String res_name) {
		return getRes(res_name, "color");
	}

	public static int getDimen(String res_name) {
		return getRes(res_name, "dimen");
	}

	/**
	 * 获得 drawable 资源文件资源<br>
	 * 
	 * @param res_name
	 * @return
	 */
	public static int getDrawable(String res_name) {
		return getRes(res_name, "drawable");
	}

	/**
	 * 获得id的静态资源文件ID<br>
	 * 
	 * @return
	 */
	public static int getId(String res_name) {
		return getRes(res_name, "id");
	}

	public static int getLayout(String res_name) {
		return getRes(res_name, "layout");
	}

	public static int getRaw(String res_name) {
		return getRes(res_name, "raw");
	}

	/**
	 * 获得资源<br>
	 * 
	 * @param res_name 资源名称
	 * @param type 资源类型
	 * @return
	 */
	public static int getRes(String res_name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists, so callers get 0
		// rather than an exception.
		return MyAppBase.context.getResources().getIdentifier(res_name, type, AppManager.getAppName());
	}

	public static int getString(String res_name) {
		return getRes(res_name, "string");
	}

	public static int getStyle(String res_name) {
		return getRes(res_name, "style");
	}

	/**
	 * Returns the string for a resource name, or null if the lookup or read throws, for example
	 * when getString returned 0; the failing name is printed to standard output.
	 */
	public static String nullToString(String res_name) {
		String str_ = null;
		try {
			str_ = MyAppBase.context.getResources().getString(AppR.getString(res_name));
		} catch (Exception e) {
			System.out.println("no_res_str=" + res_name);
		}
		return str_;
	}

}
