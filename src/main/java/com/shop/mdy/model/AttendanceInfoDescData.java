/*
 * Describes one clock entry entirely as strings. These are the attendance name and clock date, the
 * on and off statuses and times, the office recorded for each clock-in, and a separate officeId
 * and officeName. No field is parsed or checked, so dates and times keep whatever text format was
 * set, and any field never set reads as null.
 */
package com.shop.mdy.model;

public class AttendanceInfoDescData {
    private String attendanceName;
    private String clockDate;
    /**
     * The on and off clock-in offices are held apart from officeId below, so the two clock-ins can
     * name different offices from each other and from the entry's own office, and nothing here
     * keeps them in step.
     */
    private String onClockInOfficeId;
    private String onClockInOfficeName;
    private String offClockInOfficeId;
    private String offClockInOfficeName;
    /**
     * Each status pairs with a time, classOnStatus with onTime and classOffStatus with offTime,
     * yet a status can be set without its time because no setter looks at the other field.
     */
    private String classOnStatus;
    private String onTime;
    private String classOffStatus;
    private String offTime;
    private String officeId;
    private String officeName;


    public String getAttendanceName() {
        return attendanceName;
    }

    public String getClassOffStatus() {
        return classOffStatus;
    }

    public String getClassOnStatus() {
        return classOnStatus;
    }

    public String getClockDate() {
        return clockDate;
    }

    public String getOffClockInOfficeId() {
        return offClockInOfficeId;
    }

    public String getOffClockInOfficeName() {
        return offClockInOfficeName;
    }

    public String getOffTime() {
        return offTime;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOnClockInOfficeId() {
        return onClockInOfficeId;
    }

    public String getOnClockInOfficeName() {
        return onClockInOfficeName;
    }

    public String getOnTime() {
        return onTime;
    }

    public void setAttendanceName(String attendanceName) {
        this.attendanceName = attendanceName;
    }

    public void setClassOffStatus(String classOffStatus) {
        this.classOffStatus = classOffStatus;
    }

    public void setClassOnStatus(String classOnStatus) {
        this.classOnStatus = classOnStatus;
    }

    public void setClockDate(String clockDate) {
        this.clockDate = clockDate;
    }

    public void setOffClockInOfficeId(String offClockInOfficeId) {
        this.offClockInOfficeId = offClockInOfficeId;
    }

    public void setOffClockInOfficeName(String offClockInOfficeName) {
        this.offClockInOfficeName = offClockInOfficeName;
    }

    public void setOffTime(String offTime) {
        this.offTime = offTime;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOnClockInOfficeId(String onClockInOfficeId) {
        this.onClockInOfficeId = onClockInOfficeId;
    }

    public void setOnClockInOfficeName(String onClockInOfficeName) {
        this.onClockInOfficeName = onClockInOfficeName;
    }

    public void setOnTime(String onTime) {
        this.onTime = onTime;
    }
}
