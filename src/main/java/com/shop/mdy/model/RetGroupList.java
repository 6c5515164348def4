/*
 * Pairs a list of RetGroup with a string total; both start null, and callers must parse total
 * themselves.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetGroupList implements Serializable {
    private List<RetGroup> data;
    private String total;

    public List<RetGroup> getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(List<RetGroup> data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
