/*
 * Wraps a list of RetWdkqData under data; the list is null until setData runs.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetWdkqList implements Serializable {

    private List<RetWdkqData> data;

    public List<RetWdkqData> getData() {
        return data;
    }

    public void setData(List<RetWdkqData> data) {
        this.data = data;
    }

}
