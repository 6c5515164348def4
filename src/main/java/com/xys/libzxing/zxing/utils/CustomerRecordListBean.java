/*
 * Carries one sales record line for a customer: product, store, salesperson, price, quantity and
 * commission-rate fields, each with a plain getter and setter. Every value, including dates,
 * prices, quantities, flags and rates, is kept as a String exactly as set, with no parsing,
 * validation or calculation, so getters return null for any field not yet assigned.
 */
package com.xys.libzxing.zxing.utils;

import java.io.Serializable;

/**
 * Serializable with only String fields, so an instance serializes as a unit without custom
 * handling.
 */
public class CustomerRecordListBean implements Serializable{

    private String colorCode;//商品的颜色Id
    private String costTotalPrice;//成本合计
    /**
     * Stored as text; the yyyy-MM-dd shape is not checked here, so any string is accepted.
     */
    private String createDate;//格式：yyyy-MM-dd，销售日期
    private String customerId;//用户Id
    /**
     * A string, not a boolean, so callers must compare its value themselves.
     */
    private String giveawayFlag;//赠品标志 【 sys_stockorder_item giveaway_flag 】
    private String goodsId;//产品Id
    private String goodsName;//产品名称
    private String goodsType;//产品分类
    private String goodstypeName;//产品分类名称
    /**
     * Kept as given; the bean does not derive it from totalPrice and costTotalPrice, so the stored
     * value can differ from their difference.
     */
    private String grossProfit;//毛利=实销价格-成本价
    /**
     * Also a string flag rather than a boolean.
     */
    private String isLeaf;//产品分类是否为末级
    private String officeId;//门店Id
    private String officeName;//门店名称
    private String profitProportion;//毛利提成比例
    /**
     * The 1 suffix marks the invoice variant of the rate above; the two are stored independently.
     */
    private String profitProportion1;//发票毛利提成比例
    private String saleProportion;//销售提成比例
    private String saleProportion1;//发票销售提成比例
    /**
     * saler1 and salerId1 are separate fields, so setting one does not update the other.
     */
    private String saler1;//导购员
    private String salerId1;//导购员Id
    private String salesType;//【 sys_stockorder_item sales_type 】
    /**
     * totalPrice, totalQty and unitPrice are separate strings; nothing keeps totalPrice equal to
     * totalQty times unitPrice, so for example quantity "2" and unit price "50" do not produce
     * "100" here.
     */
    private String totalPrice;//合计金额
    private String totalQty;//数量
    private String unitPrice;//单价

    public String getColorCode() {
        return colorCode;
    }

    public String getCostTotalPrice() {
        return costTotalPrice;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getGiveawayFlag() {
        return giveawayFlag;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodstypeName() {
        return goodstypeName;
    }

    /**
     * Returns the stored string as-is rather than recomputing it from the price fields.
     */
    public String getGrossProfit() {
        return grossProfit;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getProfitProportion() {
        return profitProportion;
    }

    public String getProfitProportion1() {
        return profitProportion1;
    }

    public String getSaleProportion() {
        return saleProportion;
    }

    public String getSaleProportion1() {
        return saleProportion1;
    }

    public String getSaler1() {
        return saler1;
    }

    public String getSalerId1() {
        return salerId1;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setCostTotalPrice(String costTotalPrice) {
        this.costTotalPrice = costTotalPrice;
    }

    /**
     * Accepts any string, including null or a differently formatted date, without checking it.
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGiveawayFlag(String giveawayFlag) {
        this.giveawayFlag = giveawayFlag;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodstypeName(String goodstypeName) {
        this.goodstypeName = goodstypeName;
    }

    public void setGrossProfit(String grossProfit) {
        this.grossProfit = grossProfit;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setProfitProportion(String profitProportion) {
        this.profitProportion = profitProportion;
    }

    public void setProfitProportion1(String profitProportion1) {
        this.profitProportion1 = profitProportion1;
    }

    public void setSaleProportion(String saleProportion) {
        this.saleProportion = saleProportion;
    }

    public void setSaleProportion1(String saleProportion1) {
        this.saleProportion1 = saleProportion1;
    }

    public void setSaler1(String saler1) {
        this.saler1 = saler1;
    }

    public void setSalerId1(String salerId1) {
        this.salerId1 = salerId1;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    /**
     * Changes only this field; quantity, unit price and profit fields are left as they were.
     */
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    /**
     * Like the other setters, stores the value unchanged, so number formatting is left to whoever
     * fills and reads the bean.
     */
    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }


}
