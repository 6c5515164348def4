package com.xys.libzxing.zxing.utils;

import java.io.Serializable;

/**
 * A price grade of a protection service: the phone price range it covers and its fee.
 */
public class GradeItemsBean implements Serializable {
    private String gradeName;
    private double salesPriceGt;
    private double salesPriceLt;
    private double unitPrice;
    private String isUpdatePrice;

    public String getGradeName() {
        return gradeName;
    }

    public double getSalesPriceGt() {
        return salesPriceGt;
    }

    public double getSalesPriceLt() {
        return salesPriceLt;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setIsUpdatePrice(String isUpdatePrice) {
        this.isUpdatePrice = isUpdatePrice;
    }
}
