/*
 * Holds one stock-age row for a goods item, with identity fields, counts, a receipt time as a long
 * and two prices as doubles. Every accessor reads or writes its field directly; getNameSpec alone
 * builds a value, joining goods name and spec label. Unlike the similar models in this package,
 * this class does not implement Serializable.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

public class StockAgeData {
    private String color;
    private String colorName;
    private String goodsId;
    private String goodsName;
    private String imei;
    private String imeiId;
    /**
     * inventoryAgeDay and receiptDate are stored separately. Nothing here derives the age from the
     * receipt date, so setting one does not update the other.
     */
    private int inventoryAgeDay;
    private String officeId;
    private String officeName;
    private int qty;
    private long receiptDate;
    private String spec;
    private String specLabel;
    /**
     * totalPrice and unitPrice are independent too: qty 3 with unitPrice 100.0 leaves totalPrice
     * at whatever was set (0.0 by default), not 300.0.
     */
    private double totalPrice;
    private double unitPrice;

    public String getColor() {
        return color;
    }

    public String getColorName() {
        return colorName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiId() {
        return imeiId;
    }

    public int getInventoryAgeDay() {
        return inventoryAgeDay;
    }

    /**
     * 名称 + 规格
     */
    public String getNameSpec() {
        // The empty start value means the method returns "" rather than null when goodsName and
        // specLabel are both null or empty.
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec = goodsName;
        }
        // The spec label is appended after two spaces even if no name was set; for example,
        // goodsName null and specLabel "256G" give "  256G".
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec += "  " + specLabel;
        }
        return nameSpec;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public int getQty() {
        return qty;
    }

    public long getReceiptDate() {
        return receiptDate;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiId(String imeiId) {
        this.imeiId = imeiId;
    }

    public void setInventoryAgeDay(int inventoryAgeDay) {
        this.inventoryAgeDay = inventoryAgeDay;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setReceiptDate(long receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
