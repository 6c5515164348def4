/*
 * Contract for badge setters that apply a count to a component and list the launchers they
 * support.
 */
package com.shop.mdy.util;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * 角标类
 */
public interface Badger {

	void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;

	List<String> getSupportLaunchers();
}
