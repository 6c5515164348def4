/*
 * Holds one attendance clock-in record: who clocked in, at which store and attendance group, when,
 * where by address and coordinates, a picture path, status and exception fields, and remarks. Each
 * method only reads or writes its own field. Getters use the bare field name, which means the same
 * as this.field here because no parameter shadows it. Unset strings are null and unset long
 * timestamps are 0.
 */
package com.shop.mdy.model;

public class RetPaperCardListBean {
    //打卡地址
    private String address;

    //考勤班次
    private String attendanceClass;

    //考勤班次标签
    private String attendanceClassLabel;

    //考勤组id
    private String attendanceId;

    //组名
    private String attendanceName;

    //打卡时间attendanceTime
    private long attendanceTime;

    //下班打卡状态
    private String classOffStatus;

    //上班打卡状态
    private String classOnStatus;

    //打卡日期
    private long clockDate;

    //打卡时间
    private long clockTime;

    //打卡人员id
    private String employeeId;

    //打卡人员名称
    private String employeeName;

    //异常标识
    private String exceptionFlag;

    //异常标识标签
    private String exceptionFlagLabel;

    /**
     * Held apart from attendanceId, and setting one does not change the other.
     */
    private String imAttendanceId;

    //纬度
    private String latitude;

    //经度
    private String longitude;

    //门店id
    private String officeId;

    //门店名称
    private String officeName;

    //图片地址
    private String picPath;

    //备注
    private String remarks;

    public String getAddress() {
        return address;
    }

    public String getAttendanceClass() {
        return attendanceClass;
    }

    /**
     * The label is stored apart from attendanceClass, and setAttendanceClass does not refresh it,
     * so the two can disagree if only one is set.
     */
    public String getAttendanceClassLabel() {
        return attendanceClassLabel;
    }

    public String getAttendanceId() {
        return attendanceId;
    }

    public String getAttendanceName() {
        return attendanceName;
    }

    /**
     * attendanceTime, clockDate and clockTime are longs with 0 as the unset value; nothing here
     * converts them to dates or fixes their unit.
     */
    public long getAttendanceTime() {
        return attendanceTime;
    }

    /**
     * The off-duty and on-duty statuses are separate strings, so a record can carry one without
     * the other.
     */
    public String getClassOffStatus() {
        return classOffStatus;
    }

    public String getClassOnStatus() {
        return classOnStatus;
    }

    /**
     * clockDate and clockTime are stored independently, so a caller that combines them must read
     * both, and neither setter updates the other.
     */
    public long getClockDate() {
        return clockDate;
    }

    public long getClockTime() {
        return clockTime;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getExceptionFlag() {
        return exceptionFlag;
    }

    /**
     * This follows the same pairing as the class label: exceptionFlag and exceptionFlagLabel are
     * set independently.
     */
    public String getExceptionFlagLabel() {
        return exceptionFlagLabel;
    }

    public String getImAttendanceId() {
        return imAttendanceId;
    }

    /**
     * Latitude and longitude are strings, so callers must parse them, for example with
     * Double.parseDouble, before any distance math. A null or malformed value makes that parse
     * throw.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    /**
     * picPath is returned exactly as stored, and nothing here checks that it points to an existing
     * image.
     */
    public String getPicPath() {
        return picPath;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAttendanceClass(String attendanceClass) {
        this.attendanceClass = attendanceClass;
    }

    public void setAttendanceClassLabel(String attendanceClassLabel) {
        this.attendanceClassLabel = attendanceClassLabel;
    }

    public void setAttendanceId(String attendanceId) {
        this.attendanceId = attendanceId;
    }

    public void setAttendanceName(String attendanceName) {
        this.attendanceName = attendanceName;
    }

    public void setAttendanceTime(long attendanceTime) {
        this.attendanceTime = attendanceTime;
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

    public void setClockTime(long clockTime) {
        this.clockTime = clockTime;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setExceptionFlag(String exceptionFlag) {
        this.exceptionFlag = exceptionFlag;
    }

    public void setExceptionFlagLabel(String exceptionFlagLabel) {
        this.exceptionFlagLabel = exceptionFlagLabel;
    }

    public void setImAttendanceId(String imAttendanceId) {
        this.imAttendanceId = imAttendanceId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
