package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods names with the total count.
 */
public class GoodsNameDatas implements Serializable {
    private List<GoodsNameDataBean> data;
    private int total;

    public List<GoodsNameDataBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
