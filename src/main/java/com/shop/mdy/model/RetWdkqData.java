/*
 * Holds one employee's clock record as a Serializable bean: the attendance name, on and off times
 * each with its own status, the clock date, and the employee id and name. The class only stores
 * these values through getters and setters.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Its fields are only Strings and a long, so RetWdkqList can serialize its elements.
 */
public class RetWdkqData implements Serializable {

    private String attendanceName;
    private String classOffStatus;//下班时间状态
    /**
     * classOnTime and classOffTime are Strings paired with their status fields; nothing here
     * parses them or checks one against the other.
     */
    private String classOffTime;
    private String classOnStatus;//上班时间状态
    private String classOnTime;
    /**
     * clockDate is a long, while the times beside it are Strings, so callers format the date
     * themselves; when unset, it reads 0.
     */
    private long clockDate;
    private String employeeId;
    private String employeeName;

    public String getAttendanceName() {
        return attendanceName;
    }

    public String getClassOffStatus() {
        return classOffStatus;
    }

    public String getClassOffTime() {
        return classOffTime;
    }

    public String getClassOnStatus() {
        return classOnStatus;
    }

    public String getClassOnTime() {
        return classOnTime;
    }

    public long getClockDate() {
        return clockDate;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setAttendanceName(String attendanceName) {
        this.attendanceName = attendanceName;
    }

    public void setClassOffStatus(String classOffStatus) {
        this.classOffStatus = classOffStatus;
    }

    public void setClassOffTime(String classOffTime) {
        this.classOffTime = classOffTime;
    }

    public void setClassOnStatus(String classOnStatus) {
        this.classOnStatus = classOnStatus;
    }

    public void setClassOnTime(String classOnTime) {
        this.classOnTime = classOnTime;
    }

    public void setClockDate(long clockDate) {
        this.clockDate = clockDate;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
