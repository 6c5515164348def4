package com.shop.mdy;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.shop.frame.db.UserInfos;
import com.shop.mdy.jmessage.data.Group;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * App-wide state: the preferences holding the session (DEMO_TOKEN, SYSTOKEN, DEMO_USERID, ...),
 * the contacts stored on the device and the chat groups loaded last.
 * MyApp opens it at start; getInstance() is null before that.
 */
public class MdyContext {
	/** Contact rows that are not friends: the "new friend messages" entry. */
	private static final String NEW_FRIENDS_ID = "10000";
	private static final String TABLE = "user_infos";

	private static MdyContext instance;

	private final SharedPreferences sharedPreferences;
	private final SQLiteOpenHelper dbHelper;
	private HashMap<String, Group> groupMap;

	private MdyContext(Context context) {
		sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		dbHelper = new SQLiteOpenHelper(context, "mdy_contacts.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE + " (userid TEXT PRIMARY KEY, username TEXT, portrait TEXT, status TEXT, friend_class TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static void init(Context context) {
		instance = new MdyContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
	}

	public static MdyContext getInstance() {
		return instance;
	}

	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public HashMap<String, Group> getGroupMap() {
		return groupMap;
	}

	public void setGroupMap(HashMap<String, Group> groupMap) {
		this.groupMap = groupMap;
	}

	public void insertOrReplaceUserInfos(UserInfos user) {
		ContentValues values = new ContentValues();
		values.put("userid", user.getUserid());
		values.put("username", user.getUsername());
		values.put("portrait", user.getPortrait());
		values.put("status", user.getStatus());
		values.put("friend_class", user.getFriendClass());
		dbHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void deleteUserInfos() {
		dbHelper.getWritableDatabase().delete(TABLE, null, null);
	}

	/** The friends: every stored contact except the "new friend messages" entry and the user. */
	public ArrayList<UserInfos> getFriendList() {
		return query("userid<>? AND userid<>?", new String[]{NEW_FRIENDS_ID, myUserId()});
	}

	/** Friends whose name contains the text. */
	public ArrayList<UserInfos> searchFriendList(String name) {
		return query("userid<>? AND userid<>? AND username LIKE ?", new String[]{NEW_FRIENDS_ID, myUserId(), "%" + name + "%"});
	}

	/**
	 * Friends whose name contains the text, within a list tab: "0" all friends, "1" or "2" only
	 * that friend class.
	 */
	public ArrayList<UserInfos> searchFriendList(String name, String friendClass) {
		if ("0".equals(friendClass)) {
			return searchFriendList(name);
		}
		return query("userid<>? AND userid<>? AND username LIKE ? AND friend_class=?",
				new String[]{NEW_FRIENDS_ID, myUserId(), "%" + name + "%", friendClass});
	}

	/** Number of friends in a customer category (status). */
	public long getFriendListNum(String status) {
		return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), TABLE, "userid<>? AND userid<>? AND status=?",
				new String[]{NEW_FRIENDS_ID, myUserId(), status});
	}

	/** Number of friends of a friend class. */
	public long getFriendListAllNum(String friendClass) {
		return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), TABLE, "userid<>? AND userid<>? AND friend_class=?",
				new String[]{NEW_FRIENDS_ID, myUserId(), friendClass});
	}

	private String myUserId() {
		return sharedPreferences.getString("DEMO_USERID", "default");
	}

	private ArrayList<UserInfos> query(String selection, String[] args) {
		ArrayList<UserInfos> list = new ArrayList<UserInfos>();
		Cursor c = dbHelper.getReadableDatabase().query(TABLE, null, selection, args, null, null, null);
		try {
			while (c.moveToNext()) {
				UserInfos u = new UserInfos();
				u.setUserid(c.getString(c.getColumnIndexOrThrow("userid")));
				u.setUsername(c.getString(c.getColumnIndexOrThrow("username")));
				u.setPortrait(c.getString(c.getColumnIndexOrThrow("portrait")));
				u.setStatus(c.getString(c.getColumnIndexOrThrow("status")));
				u.setFriendClass(c.getString(c.getColumnIndexOrThrow("friend_class")));
				list.add(u);
			}
		} finally {
			c.close();
		}
		return list;
	}
}
