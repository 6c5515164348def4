/*
 * Wraps a single RetShfwQxData under data, which stays null until setData runs.
 */
package com.shop.mdy.model;

public class RetShfwQxList {

    private RetShfwQxData data;

    public RetShfwQxData getData() {
        return data;
    }

    public void setData(RetShfwQxData data) {
        this.data = data;
    }
}
