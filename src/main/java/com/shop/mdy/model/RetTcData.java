/*
 * Holds one record of goods id, name and spec, quantity, prices, salary type, summary, creator and
 * totalCommission as a mutable bean, with a getter and setter per field. getNameSpec is the one
 * derived value, built from goodsName and specLabel the same way as in RetShfwQxData and
 * RetTcgzData. RetTcList carries a list of these.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

/**
 * 提成品牌实体类
 */
public class RetTcData {
    /**
     * createDate is a long, unlike the String createDate in RetShfwQxData, so callers format it
     * themselves; when unset, it reads 0.
     */
    private long createDate;//创建日期
    private String createName;//经办人
    private String goodsId;//商品ID
    private String goodsName;//商品名字
    /**
     * qty is a double, so fractional quantities can be held; when unset, it reads 0.0.
     */
    private double qty;//数量
    /**
     * receivablePrice, totalPrice and unitPrice are independent doubles, and no formula in this
     * class ties them together.
     */
    private double receivablePrice;
    private String salaryType;
    private String spec;
    private String specLabel;
    private String summary;//摘要
    /**
     * totalCommission is stored as given; nothing in this class derives it from qty, unitPrice or
     * totalPrice.
     */
    private double totalCommission;//合计
    private double totalPrice;
    private double unitPrice;//单价

    public long getCreateDate() {
        return createDate;
    }

    public String getCreateName() {
        return createName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Builds the same two-part label as RetShfwQxData.getNameSpec. For example, goodsName "A" with
     * specLabel "B" gives "A  B". A missing goodsName leaves the leading spaces, and both missing
     * give an empty string, never null.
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

    public double getQty() {
        return qty;
    }

    public double getReceivablePrice() {
        return receivablePrice;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getSummary() {
        return summary;
    }

    public double getTotalCommission() {
        return totalCommission;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setReceivablePrice(double receivablePrice) {
        this.receivablePrice = receivablePrice;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotalCommission(double totalCommission) {
        this.totalCommission = totalCommission;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
