/*
 * Wraps one list, lstAttendance, of RetPaperCardClassesDate items, stored and returned as the same
 * list object and null until set.
 */
package com.shop.mdy.model;

import java.util.List;

public class StorePostData {
    private List<RetPaperCardClassesDate> lstAttendance;

    public List<RetPaperCardClassesDate> getLstAttendance() {
        return lstAttendance;
    }

    public void setLstAttendance(List<RetPaperCardClassesDate> lstAttendance) {
        this.lstAttendance = lstAttendance;
    }
}
