/*
 * Brings a local SQLite database up to the patch level named in the "dbConfigs" string-array
 * resource. checkDBVersion picks the comma-separated entry whose second field equals the given
 * key, reads the installed version from one row of a table, runs each raw SQL resource from the
 * next version up to the maximum through runSqlPatch, and then writes the maximum back into that
 * row. An entry with a missing or empty version value counts as version 1.
 */
package com.cs.framework.db;

import android.content.Context;
import android.text.TextUtils;

import com.cs.framework.AppR;
import com.cs.framework.core.AppManager;
import com.cs.framework.core.MyAppBase;
import com.cs.framework.utils.FileUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.exception.DbException;

/**
 * 本地数据库补丁包
 */
public class LocalDBPatch {

	public static final String SYSTEM_DB = "system_db";
	public static final String USER_DB = "user_db";

	/**
	 * 检查本地数据库SQL文件,并且更新
	 * @param dbConfgKey 数据配置key 值为：SYSTEM_DB,USER_DB
	 */
	public static boolean checkDBVersion(String dbName, String dbConfgKey) {
		String[] dbconfig = null;
		try {
			String[] dbconfigs = MyAppBase.context.getResources().getStringArray(AppR.getArray("dbConfigs"));
			for (String itemConfig : dbconfigs) {
				// Field order in each entry: [0] raw resource name prefix, [1] config key, [2]
				// table, [3] key column, [4] key value, [5] version column, [6] highest patch
				// version.
				dbconfig = itemConfig.split(",");
				if (dbConfgKey.equals(dbconfig[1])) {
					break;
				}
				// Reset after each miss, so dbconfig is still null after the loop when no entry
				// matches the key.
				dbconfig = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		if (dbconfig == null) 
			return false;
		
		String rawNamePrefix = dbconfig[0];
		int maxVer = Integer.valueOf(dbconfig[6]);
		
		DbUtils db = DbUtils.create(MyAppBase.context, dbName);
		int curDbVersion;
		try {
			String tableName = dbconfig[2];
			String keyName = dbconfig[3];
			String keyVal = dbconfig[4];
			String installVersionCode = dbconfig[5];
			String sql = "select "+installVersionCode+" from " + tableName + " where "+keyName+"=?";
			String ver = db.findDbModelFirst(new SqlInfo(sql,keyVal)).getString(installVersionCode);
			// Example: stored "2" with maxVer 4 runs resources prefix3 and prefix4 in that order,
			// then stores "4"; an already stored 4 returns true at once.
			curDbVersion = Integer.valueOf(TextUtils.isEmpty(ver)?"1":ver);
			if (curDbVersion >= maxVer) 
				return true;
			
			// 执行数据库补丁文件
			curDbVersion++;
			// Each patch file is run through the same DbUtils instance, with transactions allowed.
			db.configAllowTransaction(true);
			while (curDbVersion <= maxVer) {
				int res_id = MyAppBase.context.getResources().getIdentifier(rawNamePrefix + curDbVersion, "raw", AppManager.getAppName());// ->对应资源名称
				System.out.println("执行数据库补丁:"+dbConfgKey+"=version:" + curDbVersion);
				runSqlPatch(db, res_id, MyAppBase.context);
				curDbVersion++;
			}
			sql = "update "+ tableName +" set "+installVersionCode+"=? where "+keyName+"=?";
			// The version row is updated only after every patch ran; an exception before this
			// returns false and leaves the stored version unchanged.
			db.execNonQuery(new SqlInfo(sql,maxVer+"",keyVal));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	private static boolean runSqlPatch(DbUtils db,int sql_id, Context context) throws DbException {
		// The whole resource is read as GBK text and split on newlines, so each non-empty line
		// must hold one complete SQL statement.
		String s = FileUtil.getTxtStream(context.getResources().openRawResource(sql_id),"GBK");
		if (s != null && s.length() != 0) {
			String lines[] = s.split("\n");
			for (int i = 0; i < lines.length; i++)
			if (lines[i] != null && lines[i].length() > 0)
				db.execNonQuery(lines[i]);
		}
		return true;
	}



}
