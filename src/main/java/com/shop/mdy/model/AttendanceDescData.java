/*
 * Carries one attendance detail result, made of a count summary with office and saler fields, a
 * list of per-date records, and three lists of single clock entries grouped as abnormal clock-ins,
 * leave and missed clock-ins. The nested ImAttendanceBean holds the summary and
 * ImAttendanceItemsBean holds each date's record, whose own items list reuses
 * AttendanceInfoDescData, the same entry type that fills the three grouped lists. Getters return
 * the held object itself, so a list read from here is the live one and changes to it show through,
 * and a list never set reads as null, not empty.
 */
package com.shop.mdy.model;

import java.util.List;

public class AttendanceDescData {

    private ImAttendanceBean imAttendance;
    /**
     * Kept in the order it was set, since nothing here sorts it or removes duplicate clockDate
     * values.
     */
    private List<ImAttendanceItemsBean> imAttendanceItems;

    private List<AttendanceInfoDescData> lateItems; //打卡异常 包括迟到、早退、总迟到早退条数、旷工(迟到早退未打卡,就表示旷工) 条数
    private List<AttendanceInfoDescData> leaveItems; //请假记录明细
    private List<AttendanceInfoDescData> leakageItems; //漏打卡条数

    public ImAttendanceBean getImAttendance() {
        return imAttendance;
    }

    public List<ImAttendanceItemsBean> getImAttendanceItems() {
        return imAttendanceItems;
    }

    public List<AttendanceInfoDescData> getLateItems() {
        return lateItems;
    }

    public List<AttendanceInfoDescData> getLeakageItems() {
        return leakageItems;
    }

    public List<AttendanceInfoDescData> getLeaveItems() {
        return leaveItems;
    }

    public void setImAttendance(ImAttendanceBean imAttendance) {
        this.imAttendance = imAttendance;
    }

    /**
     * Stores the caller's list reference itself, so later edits the caller makes to that list are
     * visible through getImAttendanceItems.
     */
    public void setImAttendanceItems(List<ImAttendanceItemsBean> imAttendanceItems) {
        this.imAttendanceItems = imAttendanceItems;
    }

    public void setLateItems(List<AttendanceInfoDescData> lateItems) {
        this.lateItems = lateItems;
    }

    public void setLeakageItems(List<AttendanceInfoDescData> leakageItems) {
        this.leakageItems = leakageItems;
    }

    public void setLeaveItems(List<AttendanceInfoDescData> leaveItems) {
        this.leaveItems = leaveItems;
    }

    /**
     * Static nested, so it can be created without an enclosing AttendanceDescData; every count is
     * an int that defaults to 0, so a count of 0 looks the same whether it was sent as zero or
     * never set.
     */
    public static class ImAttendanceBean {

        private int attendanceCount;//应出勤天数
        private int earlyLeaveCount;//旷工
        private int lateCount;//迟到早退总条数
        private int leakCount;//漏打卡条数
        private int normalCount;//正常出勤条数
        private String officeId;
        private String officeName;
        private int otherCount;//其他
        /**
         * saler, salerId and the office fields are stored independently, and nothing here checks
         * that they belong together.
         */
        private String saler;
        private String salerId;
        private int xyCount;//协同出勤

        public int getAttendanceCount() {
            return attendanceCount;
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

        public void setXyCount(int xyCount) {
            this.xyCount = xyCount;
        }
    }

    /**
     * Groups clock entries under one clockDate and employee; clockDate is kept as a string and
     * never parsed, so its format is whatever the setter received.
     */
    public static class ImAttendanceItemsBean {
        private String id;
        private String companyCode;
        private String employeeId;
        private String employeeName;
        private String clockDate;

        /**
         * Holds the same AttendanceInfoDescData type as the outer lateItems, leaveItems and
         * leakageItems lists, and stays null until setItems is called.
         */
        private List<AttendanceInfoDescData> items;


        public String getClockDate() {
            return clockDate;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getId() {
            return id;
        }

        public List<AttendanceInfoDescData> getItems() {
            return items;
        }

        public void setClockDate(String clockDate) {
            this.clockDate = clockDate;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setItems(List<AttendanceInfoDescData> items) {
            this.items = items;
        }
    }
}
