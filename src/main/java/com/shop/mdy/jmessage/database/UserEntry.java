/*
 * Stores and looks up chat users by name and app key in the "users" table of a local SQLite
 * database. The helper is created lazily with the application context on first use, and every
 * query and insert goes through db().
 */
package com.shop.mdy.jmessage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.shop.mdy.MyApp;

/**
 * A chat user who has signed in on this device (user name and app key), kept in a local SQLite
 * table.
 */
public class UserEntry {
    private static final String TABLE = "users";

    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    /** The stored entry for this user, or null. */
    public static UserEntry getUser(String username, String appKey) {
        Cursor c = db().query(TABLE, new String[]{"username", "appkey"}, "username = ? AND appkey = ?",
                new String[]{String.valueOf(username), String.valueOf(appKey)}, null, null, null);
        try {
            // Only the first matching row is read; the cursor is closed in finally even if reading
            // throws.
            return c.moveToFirst() ? new UserEntry(c.getString(0), c.getString(1)) : null;
        } finally {
            c.close();
        }
    }

    public void save() {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("appkey", appKey);
        // Each call inserts a new row; the table has no unique constraint, so saving the same pair
        // twice stores two rows, and getUser takes the first.
        db().insert(TABLE, null, values);
    }

    private static Helper helper;

    /**
     * Synchronized so two threads cannot each create a helper.
     */
    private static synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new Helper(MyApp.getApp());
        }
        return helper.getWritableDatabase();
    }

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "jchat_users.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, appkey TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
