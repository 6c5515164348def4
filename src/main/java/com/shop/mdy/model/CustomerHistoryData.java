/*
 * Plain data holder for one line of a customer's purchase history: the goods, their unit,
 * quantities, prices, the bill, the customer and the office. Every field has a matching getter and
 * setter, and no setter checks or changes the value it is given. The only derived value is
 * getNameSpec, which joins the goods name and spec label for display. The class is Serializable
 * and all its fields are Strings or primitives, so an instance can be written out and read back as
 * a whole.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class CustomerHistoryData implements Serializable {
    //商品id
    private String goodsId	;
    //规格
    private String spec;
    //规格显示名称
    private String specLabel;
    //单位id
    private String itemId;
    //单位名称
    private String unitName;
    //颜色
    private String color;
    //颜色显示名称
    private String colorLabel;
    //是否IMEI
    private String imeiFlag;
    //imei码
    private String imeiCodes;
    //数量
    private double receiptQty;
    //已退数量
    private double returnedQty;
    //入账日期
    private long createDate;
    //单位金额
    private double unitPrice;
    //总金额
    private double totalPrice	;
    //商品名称
    private String goodsName;
    //商品类型
    private String goodsTypeType;
    //是否赠送
    private String giveawayFlag;
    //单据编号
    private String receiptCode;
    /**
     * Record key. There is no equals or hashCode override, so two instances with the same id are
     * still different objects in sets and in List.contains.
     */
    private String id;

    /**
     * Stored as a double, unlike the String flags in this class. It reads 0.0 until it is set.
     */
    private double soldStatus;
    //客户编号
    private String customerId;
    //客户名称
    private String customerName;
    //客户手机号
    private String customerMoblie;
    /**
     * The customer's sex, held as free text with no check on its value.
     */
    private String sex;
    /**
     * The office id and name are set separately, and nothing keeps them in step.
     */
    private String officeId;
    private String officeName;

    //单据类型
    private String billType;

    //IMEI单据编号
    private String salesId;
    /**
     * These two flags are Strings. Any comparison against flag values is done by the caller.
     */
    private String imeiStatus;
    private String isSalesNotStock;

    public String getBillType() {
        return billType;
    }
    public String getColor() {
        return color;
    }
    public String getColorLabel() {
        return colorLabel;
    }
    /**
     * Returns the raw long as stored. No unit conversion or date formatting happens here.
     */
    public long getCreateDate() {
        return createDate;
    }
    public String getCustomerId() {
        return customerId;
    }
    public String getCustomerMoblie() {
        return customerMoblie;
    }
    public String getCustomerName() {
        return customerName;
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
    public String getGoodsTypeType() {
        return goodsTypeType;
    }
    public String getId() {
        return id;
    }
    public String getImeiCodes() {
        return imeiCodes;
    }
    public String getImeiFlag() {
        return imeiFlag;
    }
    public String getImeiStatus() {
        return imeiStatus;
    }
    public String getIsSalesNotStock() {
        return isSalesNotStock;
    }
    public String getItemId() {
        return itemId;
    }
    /**
     * Builds a display label from goodsName and specLabel, leaving out any part that is null or
     * zero-length according to TextUtils.isEmpty. For example, "Phone" and "128G" give "Phone
     * 128G", with two spaces. An empty name with "128G" gives "  128G", and both empty give "".
     * The raw spec and the colour are not used.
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
    public String getOfficeId() {
        return officeId;
    }
    public String getOfficeName() {
        return officeName;
    }
    public String getReceiptCode() {
        return receiptCode;
    }
    /**
     * The quantity is returned as stored. Nothing here keeps returnedQty at or below it, so a
     * caller wanting the quantity still held must subtract: 5 received and 2 returned leaves 3.
     */
    public double getReceiptQty() {
        return receiptQty;
    }
    public double getReturnedQty() {
        return returnedQty;
    }
    public String getSalesId() {
        return salesId;
    }
    public String getSex() {
        return sex;
    }
    public double getSoldStatus() {
        return soldStatus;
    }
    public String getSpec() {
        return spec;
    }
    public String getSpecLabel() {
        return specLabel;
    }
    /**
     * Stored on its own. Nothing recomputes it from unitPrice and receiptQty, so 2 × 10.0 need not
     * match the stored total.
     */
    public double getTotalPrice() {
        return totalPrice;
    }
    public String getUnitName() {
        return unitName;
    }
    public double getUnitPrice() {
        return unitPrice;
    }
    public void setBillType(String billType) {
        this.billType = billType;
    }
    public void setColor(String color) {
        this.color = color;
    }
    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    public void setCustomerMoblie(String customerMoblie) {
        this.customerMoblie = customerMoblie;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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
    public void setGoodsTypeType(String goodsTypeType) {
        this.goodsTypeType = goodsTypeType;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setImeiCodes(String imeiCodes) {
        this.imeiCodes = imeiCodes;
    }
    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }
    public void setImeiStatus(String imeiStatus) {
        this.imeiStatus = imeiStatus;
    }
    public void setIsSalesNotStock(String isSalesNotStock) {
        this.isSalesNotStock = isSalesNotStock;
    }
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }
    /**
     * Changes only the quantity. totalPrice and returnedQty keep their old values.
     */
    public void setReceiptQty(double receiptQty) {
        this.receiptQty = receiptQty;
    }
    public void setReturnedQty(double returnedQty) {
        this.returnedQty = returnedQty;
    }
    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public void setSoldStatus(double soldStatus) {
        this.soldStatus = soldStatus;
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
    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }
}
