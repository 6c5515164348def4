// Replacement for xUtils' DbUtils: runs the given SQL on an android SQLiteDatabase (a file under
// the app's database folder, or the absolute path given as its name).
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.HashMap;

public class DbUtils {
    private static final HashMap<String, DbUtils> DAOS = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbUtils create(Context context, String dbName) {
        DbUtils dao = DAOS.get(dbName);
        if (dao == null || !dao.database.isOpen()) {
            SQLiteDatabase db = dbName.startsWith("/")
                    ? SQLiteDatabase.openOrCreateDatabase(dbName, null)
                    : context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            dao = new DbUtils(db);
            DAOS.put(dbName, dao);
        }
        return dao;
    }

    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    /** The first row of the query as a DbModel, or null when it has none. */
    public DbModel findDbModelFirst(SqlInfo sqlInfo) throws DbException {
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
            if (!cursor.moveToFirst()) return null;
            DbModel model = new DbModel();
            for (int i = 0; i < cursor.getColumnCount(); i++) model.add(cursor.getColumnName(i), cursor.getString(i));
            return model;
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        exec(sqlInfo.getSql(), sqlInfo.getBindArgs());
    }

    public void execNonQuery(String sql) throws DbException {
        exec(sql, null);
    }

    private void exec(String sql, Object[] args) throws DbException {
        if (allowTransaction) database.beginTransaction();
        try {
            if (args == null) database.execSQL(sql);
            else database.execSQL(sql, args);
            if (allowTransaction) database.setTransactionSuccessful();
        } catch (Exception e) {
            throw new DbException(e);
        } finally {
            if (allowTransaction) database.endTransaction();
        }
    }
}
