/*
 * Holds an int total next to a list of RetTcgzData. The two are set separately, so total need not
 * match the list's size, and the list stays null until setData runs.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetTcgzList {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    private List<RetTcgzData> data;

    public List<RetTcgzData> getData() {
        return data;
    }

    public void setData(List<RetTcgzData> data) {
        this.data = data;
    }
}
