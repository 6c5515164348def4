/*
 * Holds one attendance clock record as plain mutable state: identifiers for the attendance entry,
 * employee and device, the on and off status values, a clock time and a reported position. Each
 * field is read and written through its own getter and setter, with no checks and no derived
 * values.
 */
package com.shop.mdy.model;

public class ImAttendanceVoBean {
    private String attendanceId;
    private String canSetLocation;
    private String classOffStatus;
    private String classOnStatus;
    /**
     * Stored as a long, unlike the string fields, and left at 0 when never set; nothing here gives
     * it a unit or a time zone.
     */
    private long clockDate;
    private String deviceId;
    private String employeeId;
    private String employeeName;
    /**
     * A double that stays at 0.0 when unset; nothing in this class compares it with the stored
     * coordinates.
     */
    private double errorSpan;
    /**
     * Latitude and longitude are kept as strings, so a caller must parse them before doing any
     * distance arithmetic, and either one may be null.
     */
    private String latitude;
    private String longitude;

    public String getAttendanceId() {
        return this.attendanceId;
    }

    public String getCanSetLocation() {
        return this.canSetLocation;
    }

    public String getClassOffStatus() {
        return this.classOffStatus;
    }

    public String getClassOnStatus() {
        return this.classOnStatus;
    }

    public long getClockDate() {
        return this.clockDate;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getEmployeeId() {
        return this.employeeId;
    }

    public String getEmployeeName() {
        return this.employeeName;
    }

    public double getErrorSpan() {
        return this.errorSpan;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setCanSetLocation(String canSetLocation) {
        this.canSetLocation = canSetLocation;
    }

    public void setClassOffStatus(String classOffStatus) {
        this.classOffStatus = classOffStatus;
    }

    public void setClassOnStatus(String classOnStatus) {
        this.classOnStatus = classOnStatus;
    }

    public void setClockDate(long clockDate) {
        this.clockDate = clockDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setErrorSpan(double errorSpan) {
        this.errorSpan = errorSpan;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
