/*
 * Wraps exactly one RetAddffData under data, not a collection; it is null until setData is called.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class RetAddffList implements Serializable {

    private RetAddffData data;

    public RetAddffData getData() {
        return data;
    }

    public void setData(RetAddffData data) {
        this.data = data;
    }
}
