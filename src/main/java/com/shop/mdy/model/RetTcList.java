/*
 * Wraps a list of RetTcData under data; the list is null until setData runs.
 */
package com.shop.mdy.model;

import java.util.List;

/**
 * 提成品牌实体类
 */
public class RetTcList {

    private List<RetTcData> data;

    public List<RetTcData> getData() {
        return data;
    }

    public void setData(List<RetTcData> data) {
        this.data = data;
    }

}
