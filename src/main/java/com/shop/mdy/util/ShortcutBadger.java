/*
 * Sets the unread count on the app's launcher icon by sending the badge broadcast aimed at the
 * launch activity. For a notification, it first sets the MIUI message count through reflection and
 * falls back to the broadcast when that fails. applyCount and removeCount report whether the
 * broadcast went out.
 */
package com.shop.mdy.util;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * 桌面图标角标：通过启动器的角标广播设置未读数；小米（MIUI）把数字放在通知上
 */
public class ShortcutBadger {

	/** The launchers' common badge broadcast. */
	private static final Badger DEFAULT_BADGER = new Badger() {
		@Override
		public void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException {
			// The extras carry the count and the package and class of the launch activity, which
			// tell the launcher which icon to badge.
			Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
			intent.putExtra("badge_count", badgeCount);
			intent.putExtra("badge_count_package_name", componentName.getPackageName());
			intent.putExtra("badge_count_class_name", componentName.getClassName());
			try {
				context.sendBroadcast(intent);
			} catch (Exception e) {
				// A failed send is wrapped, so applyCount can return false instead of throwing.
				throw new ShortcutBadgeException("badge broadcast failed", e);
			}
		}

		@Override
		public List<String> getSupportLaunchers() {
			return Collections.emptyList();
		}
	};

	/** Shows count on the app icon; false if it could not be set. */
	public static boolean applyCount(Context context, int badgeCount) {
		// The badge attaches to the launch activity's component; without a launcher entry there is
		// no icon to badge, and the method returns false.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		if (launch == null || launch.getComponent() == null) {
			return false;
		}
		try {
			DEFAULT_BADGER.executeBadge(context, launch.getComponent(), badgeCount);
			return true;
		} catch (ShortcutBadgeException e) {
			return false;
		}
	}

	public static boolean removeCount(Context context) {
		// A count of 0 clears the badge.
		return applyCount(context, 0);
	}

	/** MIUI shows the count kept on the notification (extraNotification.setMessageCount). */
	public static void applyNotification(Context context, Notification notification, int badgeCount) {
		// number is set in every case, before the reflective attempt.
		notification.number = badgeCount;
		try {
			// Any reflection failure lands in the catch, including a missing field or method, a
			// null extraNotification, or an access error.
			Field field = notification.getClass().getDeclaredField("extraNotification");
			Object extraNotification = field.get(notification);
			Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
			method.invoke(extraNotification, badgeCount);
		} catch (Exception e) {
			// Not MIUI: the launcher broadcast is the way there.
			applyCount(context, badgeCount);
		}
	}
}
