/*
 * Wraps one RetMyGsData in a data field, which is null until setData runs.
 */
package com.shop.mdy.model;

public class RetMyGsList {
    private RetMyGsData data;

    public RetMyGsData getData() {
        return this.data;
    }

    public void setData(RetMyGsData data) {
        this.data = data;
    }
}
