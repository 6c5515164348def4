/*
 * Holds one line of a stock count, pairing a goods identity and optional IMEI with two quantities,
 * and is Serializable so it can pass through Java serialization. Accessors read and write fields
 * directly, and getNameSpec builds a display string from goods name and spec label.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class TakeStockDetailsModel implements Serializable {
    private String billId;
    private String color;
    private String colorLabel;  // 颜色名称
    private String goodsId;       // 商品ID
    private String goodsName;  // 商品名称
    /**
     * goodsQty and physQty are doubles set independently, and no difference between them is
     * computed here. For example, 10.0 and 8.0 stay as two values, and any shortfall of 2.0 is
     * left to the caller.
     */
    private double goodsQty;    // 系统数量
    private String id;         // 盘点明细ID
    private String imei;       // IMEI
    /**
     * billId and isLeaf are plain Strings with no parsing or checks.
     */
    private String isLeaf;
    private double physQty;     // 实际数量
    private String spec;
    private String specLabel;    // 规格名称

    public String getBillId() {
        return billId;
    }

    public String getColor() {
        return color;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsQty() {
        return goodsQty;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    /**
     * 名称 + 规格
     */
    public String getNameSpec() {
        // Beginning from "" keeps the result non-null even when goodsName and specLabel are both
        // empty.
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec = goodsName;
        }
        // With goodsName "X" and an empty specLabel the result is just "X"; with both set, for
        // example "X" and "1kg", it is "X  1kg".
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec += "  " + specLabel;
        }
        return nameSpec;
    }

    public double getPhysQty() {
        return physQty;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsQty(double goodsQty) {
        this.goodsQty = goodsQty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setPhysQty(double physQty) {
        this.physQty = physQty;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }
}
