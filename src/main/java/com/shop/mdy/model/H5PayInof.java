package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Answer of a WeChat H5 payment order: the page to open and the amounts shown.
 */
public class H5PayInof implements Serializable {
    private String mwebUrl;
    private String payOriginalPrice;
    private String payTotalPrice;
    private String phone;
    private String tradeClass;
    private String tradeId;

    public String getMwebUrl() {
        return mwebUrl;
    }

    public String getPayOriginalPrice() {
        return payOriginalPrice;
    }

    public String getPayTotalPrice() {
        return payTotalPrice;
    }

    public String getPhone() {
        return phone;
    }

    public String getTradeClass() {
        return tradeClass;
    }

    public String getTradeId() {
        return tradeId;
    }
}
