/*
 * Wraps a single RetGjshXqDate, not a list, in data, which stays null until set.
 */
package com.shop.mdy.model;

public class RetGjshXqList {
    private RetGjshXqDate data;

    public RetGjshXqDate getData() {
        return data;
    }

    public void setData(RetGjshXqDate data) {
        this.data = data;
    }

}
