/*
 * Plain data holder for one sales line linked to a customer: goods, spec, colour, type, amounts,
 * profit and up to two sellers with their shares. Apart from getters and setters, it offers two
 * display helpers, getNameSpec and getNameSpecColor, which build text from the name, spec label
 * and colour name. Most money and ratio values are kept as Strings, while unitPrice is a double
 * and createDate a long. Any arithmetic on the String values therefore needs parsing in the
 * calling code. The class is Serializable and all its fields are Strings or primitives.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CustomerInfoItems implements Serializable {
    /**
     * The only amount held as a double. It is 0.0 when never set.
     */
    private double unitPrice;
    private String goodsId;
    private String goodsName;
    private String spec;
    private String specLabel;
    private String goodstypeName;
    private String colorName;
    private long createDate;
    private String giveawayFlag;
    private String goodsType;
    /**
     * The fields from here through saleProportion1 are Strings. To do arithmetic, a caller must
     * parse them, and Double.parseDouble throws on a null or non-numeric value.
     */
    private String totalPrice;
    private String totalQty;
    private String costTotalPrice;
    private String grossProfit;
    private String profitProportion;
    private String saler1;
    private String salerId1;
    private String saleProportion;
    private String profitProportion1;
    private String saleProportion1;
    private String customerId;
    private String officeId;
    private String officeName;
    /**
     * Held as a String. Callers compare it against whatever values the data source uses.
     */
    private String isLeaf;
    private String salesType;

    public String getColorName() {
        return colorName;
    }
    public String getCostTotalPrice() {
        return costTotalPrice;
    }
    /**
     * Returns the stored long without formatting.
     */
    public long getCreateDate() {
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
    public String getGrossProfit() {
        return grossProfit;
    }
    public String getIsLeaf() {
        return isLeaf ;
    }
    /**
     * Joins goodsName and specLabel with two spaces, skipping any that TextUtils.isEmpty treats as
     * empty. For example, "Phone" and "128G" give "Phone  128G". A missing name leaves the result
     * starting with two spaces.
     */
    public String getNameSpec(){
        String temp="";
        if(!TextUtils.isEmpty(goodsName)){
            temp=goodsName;
        }
        if(!TextUtils.isEmpty(specLabel)){
            temp=temp+"  "+specLabel;
        }
        return  temp;
    }
    /**
     * Works like getNameSpec but appends colorName as a third part, with the same two-space joins
     * and skip rules. "Phone", "128G" and "Black" give "Phone  128G  Black". A missing spec gives
     * "Phone  Black", and a missing name with "Black" alone gives "  Black".
     */
    public String getNameSpecColor(){
        String temp="";
        if(!TextUtils.isEmpty(goodsName)){
            temp=goodsName;
        }
        if(!TextUtils.isEmpty(specLabel)){
            temp=temp+"  "+specLabel;
        }
        if(!TextUtils.isEmpty(colorName)){
            temp=temp+"  "+colorName;
        }
        return  temp;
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
    public String getSpec() {
        return spec;
    }
    public String getSpecLabel() {
        return specLabel;
    }
    public String getTotalPrice() {
        return totalPrice;
    }
    public String getTotalQty() {
        return totalQty;
    }
    public double getUnitPrice() {
        return unitPrice;
    }
    public void setColorName(String colorName) {
        this.colorName = colorName;
    }
    public void setCostTotalPrice(String costTotalPrice) {
        this.costTotalPrice = costTotalPrice;
    }
    public void setCreateDate(long createDate) {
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
    public void setSpec(String spec) {
        this.spec = spec;
    }
    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }
    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }
    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
