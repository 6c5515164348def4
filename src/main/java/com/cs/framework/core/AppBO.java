/*
 * Saves welcome-screen settings to the app's config preferences and mirrors each saved value in
 * TrSetData's static fields.
 */
package com.cs.framework.core;

import android.content.SharedPreferences;

import com.cs.framework.AppR;
import com.cs.framework.utils.StrUtil;

public class AppBO {

	public static int getWelcomeFirstVer() {
		// Reads the "isWelcomeFirstVer" string resource by name and converts it to an int with
		// StrUtil.nullToInt.
		return StrUtil.nullToInt(MyAppBase.context.getString(AppR.getString("isWelcomeFirstVer")));
	}

	public static void saveWelcomeFirst(boolean isWelcomeFirst) {
		SharedPreferences.Editor edit = TrSetData.getEditorConfig();
		edit.putBoolean("isWelcomeFirst", isWelcomeFirst);
		int appVerCode = getWelcomeFirstVer();
		edit.putInt("isWelcomeFirstVer", appVerCode);
		// The static fields are updated alongside the editor, so code reading TrSetData sees the
		// new values without calling getAllConfig again.
		TrSetData.isWelcomeFirst = isWelcomeFirst;
		TrSetData.isWelcomeFirstVer = appVerCode;
		edit.commit();
	}

	public static void saveWelcomeImgUrl(String imgName) {
		SharedPreferences.Editor edit = TrSetData.getEditorConfig();
		edit.putString("welcomeImgUrl", imgName);
		TrSetData.welcomeImgUrl = imgName;
		edit.commit();
	}
}
