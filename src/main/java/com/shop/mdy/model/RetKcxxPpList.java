/*
 * Wraps a single RetKcxxData record in a data field that is null until setData runs.
 */
package com.shop.mdy.model;

public class RetKcxxPpList {
    private RetKcxxData data;

    public RetKcxxData getData() {
        return this.data;
    }

    public void setData(RetKcxxData data) {
        this.data = data;
    }
}
