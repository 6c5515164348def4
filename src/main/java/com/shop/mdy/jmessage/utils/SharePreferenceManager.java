/*
 * Saves the last chat user's name and avatar path in the private SharedPreferences file NAME; each
 * setter writes one key.
 */
package com.shop.mdy.jmessage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.shop.mdy.MyApp;

/**
 * Chat settings kept across log-outs: the last user's name and avatar.
 */
public class SharePreferenceManager {
    private static final String NAME = "JChat_configs";
    private static final String KEY_CACHED_USERNAME = "jchat_cached_username";
    private static final String KEY_CACHED_AVATAR_PATH = "jchat_cached_avatar_path";

    private static SharedPreferences sp() {
        return MyApp.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setCachedUsername(String username) {
        // apply() writes to disk in the background without blocking, and later reads in this
        // process see the new value at once.
        sp().edit().putString(KEY_CACHED_USERNAME, username).apply();
    }

    public static void setCachedAvatarPath(String path) {
        sp().edit().putString(KEY_CACHED_AVATAR_PATH, path).apply();
    }
}
