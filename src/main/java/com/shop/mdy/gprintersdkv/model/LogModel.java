/*
 * A mutable data holder for one log record: an int id, an int type, a time and a message. Each
 * field is read and written through plain getters and setters with no checks.
 */
package com.shop.mdy.gprintersdkv.model;

import java.util.Date;

public class LogModel {
    private int id;
    private int logType=0;
    /**
     * Null until setLogTime is called, and getLogTime returns null until then.
     */
    private Date logTime;
    private String logMsg;

    public int getId() {
        return id;
    }

    public String getLogMsg() {
        return logMsg;
    }

    public Date getLogTime() {
        return logTime;
    }

    public int getLogType() {
        return logType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogMsg(String logMsg) {
        this.logMsg = logMsg;
    }

    public void setLogTime(Date logTime) {
        this.logTime = logTime;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }
}
