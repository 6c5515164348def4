/*
 * Holds just a list of RetGktjData, null until setData is called.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetGktjList {
    private List<RetGktjData> data;

    public List<RetGktjData> getData() {
        return data;
    }

    public void setData(List<RetGktjData> data) {
        this.data = data;
    }
}
