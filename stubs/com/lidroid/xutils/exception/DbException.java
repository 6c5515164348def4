// Replacement for xUtils' DbException: a failed SQLite statement run through DbUtils.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(Throwable cause) {
        super(cause);
    }
}
