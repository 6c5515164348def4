/*
 * Pairs an int total with a list of RetKcData. Total is stored separately, so it need not equal
 * the list's size.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetSpList implements Serializable {

    private int total;
    private List<RetKcData> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RetKcData> getData() {
        return data;
    }

    public void setData(List<RetKcData> data) {
        this.data = data;
    }

}
