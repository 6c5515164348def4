package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A goods model offered as a filter of the stock query; goodCheck is its selection state.
 */
public class GoodsData implements Serializable {
    private String goodsId;
    private String nameSpec;
    private boolean goodCheck;

    public String getGoodsId() {
        return goodsId;
    }

    public String getNameSpec() {
        return nameSpec;
    }

    public boolean isGoodCheck() {
        return goodCheck;
    }

    public void setGoodCheck(boolean goodCheck) {
        this.goodCheck = goodCheck;
    }
}
