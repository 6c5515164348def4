/*
 * Describes one stock entry: goods identity, spec and color, office and warehouse, several
 * quantities and prices, the imeiId, imeiFlag and imeiCodes strings and a show flag, with child
 * entries of the same type in list. Quantities and prices are mixed in type: qty, costPrice and
 * salesPrice1 are strings while draftQty, useQty, avgPrice, unitPrice and totalPrice are doubles.
 * Three label helpers, getNameSpec, getNameSpecColor and getTypeSpec, join non-empty parts with
 * two spaces; every other method reads or writes a single field.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * The list field makes this a tree of RetKcData entries; isLeaf is stored on its own and is not
 * worked out from whether list is empty.
 */
public class  RetKcData implements Serializable
{
    private double avgPrice;
    private String color;
    /**
     * Stored as a String while avgPrice and unitPrice are doubles, so any arithmetic on it needs
     * parsing first.
     */
    private String costPrice;
    private long createDate;
    private double draftQty;
    private String giveawayFlag;
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String id;
    /**
     * Read by isShow and written by setShow, so bean-style tools see a property named show.
     */
    private boolean isShow;
    private String officeId;
    private String officeName;
    private String picPath;
    /**
     * A String, while draftQty and useQty are doubles; mixing them in sums needs conversion.
     */
    private String qty;
    private String salesPrice1;
    private String spec;
    private String specLabel;
    private double totalPrice;
    private double unitPrice;
    private String warehouseId;
    private String warehouseName;
    private double useQty;
    private String colorLabel;
    private String flagnum;
    private String imeiId;
    private String imeiFlag;
    private String imeiCodes;
    /**
     * Reached through two accessor pairs, isIsLeaf/setIsLeaf and isLeaf/setLeaf, so tools that
     * match either isLeaf or leaf read and write this one field.
     */
    private boolean isLeaf;
    private List<RetKcData> list;

    public double getAvgPrice() {
        return avgPrice;
    }

    public String getColor() {
        return color;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public long getCreateDate() {
        return createDate;
    }

    public double getDraftQty() {
        return draftQty;
    }

    public String getFlagnum() {
        return flagnum;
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

    public String getId() {
        return id;
    }

    public String getImeiCodes() {
        return imeiCodes;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public String getImeiId() {
        return imeiId;
    }

    public List<RetKcData> getList() {
        return list;
    }

    /**
     * Joins non-empty goodsName and specLabel with two spaces; goodsName "G" and specLabel "S"
     * give "G  S", and an empty goodsName gives "  S".
     */
    public String getNameSpec(){
        String nameSpecColor ="";
        if(!TextUtils.isEmpty(goodsName)){
            nameSpecColor = goodsName;
        }
        if(!TextUtils.isEmpty(specLabel)){
            nameSpecColor +="  "+ specLabel;
        }
        return nameSpecColor;
    }

    /**
     * Same start as getNameSpec, then appends colorLabel, not color, so an entry with only color
     * set shows no color; "G", "S" and colorLabel "C" give "G  S  C".
     */
    public String getNameSpecColor(){
        String nameSpecColor ="";
        if(!TextUtils.isEmpty(goodsName)){
            nameSpecColor = goodsName;
        }
        if(!TextUtils.isEmpty(specLabel)){
            nameSpecColor +="  "+ specLabel;
        }
        if(!TextUtils.isEmpty(colorLabel)){
            nameSpecColor +="  "+ colorLabel;
        }
        return nameSpecColor;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getQty() {
        return qty;
    }

    public String getSalesPrice1() {
        return salesPrice1;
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

    /**
     * Like getNameSpec but starts from goodsType instead of goodsName; goodsType "T" with an empty
     * specLabel gives "T".
     */
    public String getTypeSpec(){
        String typeSpec ="";
        if(!TextUtils.isEmpty(goodsType)){
            typeSpec = goodsType;
        }
        if(!TextUtils.isEmpty(specLabel)){
            typeSpec +="  "+ specLabel;
        }
        return typeSpec;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    /**
     * useQty is a separate double from qty and draftQty; no method relates the three.
     */
    public double getUseQty() {
        return useQty;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public boolean isIsLeaf() {
        return isLeaf;
    }

    /**
     * Returns the same field as isIsLeaf.
     */
    public boolean isLeaf() {
        return isLeaf;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAvgPrice(double avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDraftQty(double draftQty) {
        this.draftQty = draftQty;
    }

    public void setFlagnum(String flagnum) {
        this.flagnum = flagnum;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setImeiCodes(String imeiCodes) {
        this.imeiCodes = imeiCodes;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public void setImeiId(String imeiId) {
        this.imeiId = imeiId;
    }

    public void setIsLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * Writes the same field as setIsLeaf, so whichever is called last decides the value.
     */
    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    /**
     * Stores the reference passed in; nothing here sets isLeaf to match it.
     */
    public void setList(List<RetKcData> list) {
        this.list = list;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSalesPrice1(String salesPrice1) {
        this.salesPrice1 = salesPrice1;
    }

    public void setShow(boolean show) {
        isShow = show;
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

    public void setUseQty(double useQty) {
        this.useQty = useQty;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

}
