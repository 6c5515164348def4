/*
 * Read-only search hit that carries goods, serial-number and customer fields side by side as
 * strings; no constructor or check fills them, so any field a source leaves out stays null.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * One hit of a goods, serial number or customer search.
 */
public class RetRearchData implements Serializable {
    private String color;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String goodsCode;
    private String goodsId;
    private String goodsName;
    /**
     * id, goodsId, imeiId and customerId are distinct fields, so a caller must pick the one that
     * matches what it looks up.
     */
    private String id;
    private String imei;
    private String imeiId;
    /**
     * nameSpec, spec and specLabel are kept apart; none is derived from another here.
     */
    private String nameSpec;
    private String spec;
    private String specLabel;

    public String getColor() {
        return color;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiId() {
        return imeiId;
    }

    public String getNameSpec() {
        return nameSpec;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }
}
