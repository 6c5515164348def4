/*
 * Read-only goods line whose quantity and prices are doubles; totalPrice is stored as given and is
 * not worked out from qty and unitPrice here.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * One goods line of an after-sales detail.
 */
public class RetGjshXqItem implements Serializable {
    private String imeiCode;
    private String name;
    private double qty;
    private double totalPrice;
    private double unitPrice;

    public String getImeiCode() {
        return imeiCode;
    }

    public String getName() {
        return name;
    }

    public double getQty() {
        return qty;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }
}
