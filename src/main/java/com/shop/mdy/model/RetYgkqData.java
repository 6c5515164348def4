/*
 * Holds attendance figures for one office and saler: identifiers, a month string and seven int
 * counters, all set and read through plain accessors with no checks.
 */
package com.shop.mdy.model;

public class RetYgkqData {

	
	//门店id
	private String officeId;
	/**
	 * Name and id are stored separately, with no check that they match.
	 */
	private String officeName;
	//员工id
	private String salerId;
	private String saler;
	//打卡日期（格式：yyyy-MM）
	private String clockMonth;
	//出勤天数
	private int attendanceCount;
	//迟到打卡次数
	private int lateCount;
	//早退打卡次数
	private int 	earlyLeaveCount;
	//漏打卡天数
	private int leakCount;
	//异常次数(暂定)
	private int otherCount;
	//正常上班次数
	private int  normalCount;
	//不再考勤范围次数
	private int xyCount;
	
	/**
	 * The counters are independent ints starting at 0. Nothing checks that normalCount plus
	 * lateCount fits within attendanceCount, so 20 attendances alongside 25 normal ones is
	 * accepted.
	 */
	public int getAttendanceCount() {
		return attendanceCount;
	}
	/**
	 * Returned exactly as set; a value outside the documented month format is not rejected.
	 */
	public String getClockMonth() {
		return clockMonth;
	}
	public int getEarlyLeaveCount() {
		return earlyLeaveCount;
	}
	public int getLateCount() {
		return lateCount;
	}
	public int getLeakCount() {
		return leakCount;
	}
	public int getNormalCount() {
		return normalCount;
	}
	public String getOfficeId() {
		return officeId;
	}
	public String getOfficeName() {
		return officeName;
	}
	public int getOtherCount() {
		return otherCount;
	}
	public String getSaler() {
		return saler;
	}
	public String getSalerId() {
		return salerId;
	}
	public int getXyCount() {
		return xyCount;
	}
	public void setAttendanceCount(int attendanceCount) {
		this.attendanceCount = attendanceCount;
	}
	public void setClockMonth(String clockMonth) {
		this.clockMonth = clockMonth;
	}
	public void setEarlyLeaveCount(int earlyLeaveCount) {
		this.earlyLeaveCount = earlyLeaveCount;
	}
	public void setLateCount(int lateCount) {
		this.lateCount = lateCount;
	}
	public void setLeakCount(int leakCount) {
		this.leakCount = leakCount;
	}
	public void setNormalCount(int normalCount) {
		this.normalCount = normalCount;
	}
	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}
	public void setOtherCount(int otherCount) {
		this.otherCount = otherCount;
	}
	public void setSaler(String saler) {
		this.saler = saler;
	}
	public void setSalerId(String salerId) {
		this.salerId = salerId;
	}
	/**
	 * Any int is accepted, including negatives, so the caller must keep the count at 0 or above.
	 */
	public void setXyCount(int xyCount) {
		this.xyCount = xyCount;
	}
	
	
}
