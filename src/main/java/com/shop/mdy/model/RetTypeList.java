/*
 * Wraps a list of RetTypeData with a total.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetTypeList {
    /**
     * total is a String here, unlike the int totals in RetSpList and RetTcgzList, so callers parse
     * it before numeric use.
     */
    private String total;
    private List<RetTypeData> data;

    public List<RetTypeData> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<RetTypeData> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }

}
