/*
 * Bundles two lists of different element types with one ImAttendanceVoBean; every field starts
 * null.
 */
package com.shop.mdy.model;

import java.util.List;

/**
 * 打卡列表
 */
public class RetDkList {
    private List<RetPaperCardClassesDate> data;
    private ImAttendanceVoBean imAttendanceVo;
    /**
     * The field is named LIST in capitals, which yields the accessor names getLIST and setLIST;
     * renaming it changes those names too.
     */
    private List<RetPaperCardListBean> LIST;

    public List<RetPaperCardClassesDate> getData() {
        return data;
    }

    public ImAttendanceVoBean getImAttendanceVo() {
        return imAttendanceVo;
    }

    public List<RetPaperCardListBean> getLIST() {
        return LIST;
    }

    public void setData(List<RetPaperCardClassesDate> data) {
        this.data = data;
    }

    public void setImAttendanceVo(ImAttendanceVoBean imAttendanceVo) {
        this.imAttendanceVo = imAttendanceVo;
    }

    public void setLIST(List<RetPaperCardListBean> LIST) {
        this.LIST = LIST;
    }
}
