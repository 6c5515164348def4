/*
 * Pairs a list of RetKcData entries with a CountData sum; sum is stored as set, never computed
 * from the list.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetKcList {
    private List<RetKcData> data;
    private CountData sum;

    public List<RetKcData> getData() {
        return data;
    }

    public CountData getSum() {
        return sum;
    }


    public void setData(List<RetKcData> data) {
        this.data = data;
    }


    public void setSum(CountData sum) {
        this.sum = sum;
    }

}
