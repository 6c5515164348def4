/*
 * Holds one goods entry's commission settings as a mutable bean: a mode string, a percentage,
 * three amount fields, an extra amount, a sales price, and the goods id, name, spec and leaf flag.
 * getNameSpec is the only derived value, and no commission is computed from these fields here.
 * RetTcgzList carries a list of these with a separate total.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

public class RetTcgzData {
    private double commissionAmount;//提成金额
    /**
     * commissionAmount2 and commissionAmount3 sit beside commissionAmount with the same double
     * type, and this class gives no rule for choosing among them.
     */
    private double commissionAmount2;
    private double commissionAmount3;
    private double commissionExtra;//额外提成
    /**
     * commissionMode is a String, and nothing here checks it against the amount or percent fields,
     * so picking the field to read is left to the caller.
     */
    private String commissionMode;
    /**
     * When unset, it reads 0.0, the same as a real zero percentage.
     */
    private double commissionPercent;//提成百分比
    private String goodsId;
    private String goodsName;
    /**
     * isLeaf is a String, not a boolean, so callers compare its text; when unset, it reads null.
     */
    private String isLeaf;
    private double salesPrice;//参考銷售價格
    private String spec;//颜色规格
    private String specLabel;//颜色描述

    public double getCommissionAmount() {
        return commissionAmount;
    }

    public double getCommissionAmount2() {
        return commissionAmount2;
    }

    public double getCommissionAmount3() {
        return commissionAmount3;
    }

    public double getCommissionExtra() {
        return commissionExtra;
    }

    public String getCommissionMode() {
        return commissionMode;
    }

    public double getCommissionPercent() {
        return commissionPercent;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    /**
     * Joins goodsName and specLabel with two spaces, skipping either part when it is null or
     * empty. For example, "A" and "B" give "A  B", only "B" gives "  B", and neither gives "".
     */
    public String getNameSpec() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec += goodsName;
        }
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec += "  " + specLabel;
        }
        return nameSpec;
    }

    public double getSalesPrice() {
        return salesPrice;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public void setCommissionAmount(double commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCommissionAmount2(double commissionAmount2) {
        this.commissionAmount2 = commissionAmount2;
    }

    public void setCommissionAmount3(double commissionAmount3) {
        this.commissionAmount3 = commissionAmount3;
    }

    public void setCommissionExtra(double commissionExtra) {
        this.commissionExtra = commissionExtra;
    }

    public void setCommissionMode(String commissionMode) {
        this.commissionMode = commissionMode;
    }

    public void setCommissionPercent(double commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setSalesPrice(double salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }
}
