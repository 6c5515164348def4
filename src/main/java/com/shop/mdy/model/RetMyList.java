/*
 * Wraps one RetMyData in a data field, which is null until set.
 */
package com.shop.mdy.model;

public class RetMyList {
    private RetMyData data;

    public RetMyData getData() {
        return this.data;
    }

    public void setData(RetMyData data) {
        this.data = data;
    }
}
