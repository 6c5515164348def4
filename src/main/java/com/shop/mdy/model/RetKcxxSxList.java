/*
 * Groups a list of GoodsData entries and a list of OfficeData entries with an int goods count. The
 * count is stored on its own and is not computed from goodsData.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetKcxxSxList {
    private List<GoodsData> goodsData;
    /**
     * Defaults to 0 when never set, and nothing keeps it equal to goodsData.size().
     */
    private int goodsTotal;
    private List<OfficeData> officeData;

    public List<GoodsData> getGoodsData() {
        return this.goodsData;
    }

    public int getGoodsTotal() {
        return this.goodsTotal;
    }

    public List<OfficeData> getOfficeData() {
        return this.officeData;
    }

    public void setGoodsData(List<GoodsData> goodsData) {
        this.goodsData = goodsData;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public void setOfficeData(List<OfficeData> officeData) {
        this.officeData = officeData;
    }
}
