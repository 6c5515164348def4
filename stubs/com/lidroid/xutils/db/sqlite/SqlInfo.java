// Replacement for xUtils' SqlInfo: an SQL statement with its bound arguments.
package com.lidroid.xutils.db.sqlite;

public class SqlInfo {
    private final String sql;
    private final Object[] bindArgs;

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        this.bindArgs = bindArgs == null ? new Object[0] : bindArgs;
    }

    public String getSql() {
        return sql;
    }

    public Object[] getBindArgs() {
        return bindArgs;
    }

    public String[] getBindArgsAsStrArray() {
        String[] a = new String[bindArgs.length];
        for (int i = 0; i < a.length; i++) a[i] = bindArgs[i] == null ? null : bindArgs[i].toString();
        return a;
    }
}
