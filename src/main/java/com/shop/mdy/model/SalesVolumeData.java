/*
 * Holds one row of a sales statistics list: quantity, revenue, cost, gross profit, giveaway amount
 * and their share values for a product or a salesperson. Rows form a two-level tree. A row whose
 * type is SECTION carries its child rows in items, and isShow records whether those children are
 * expanded. parentId and isLeaf link rows by identifier as well. Apart from getNameSpec, every
 * method only reads or writes one field.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 销售统计实体
 */
public class SalesVolumeData implements Serializable {

    // 定义item类型
    public static final int SECTION = 0;//头部  点击展开商品类别

    /**
     * SECTION (0) and ITEM (1) are the two values meant for type. type is an int that defaults to
     * 0, so a row whose type is never set reads as SECTION.
     */
    public static final int ITEM = 1; // 点击进入商品详细信息

    private String goodsId;//商品id

    private String goodsName;//名称

    private String specLabel; //型号名称

    /**
     * The money and proportion fields are stored values, and nothing here derives grossProfit or
     * any proportion from totalPrice or costTotalPrice. Setting one of them leaves the others
     * unchanged.
     */
    private double costTotalPrice;// 成本总价

    private double totalQty;// 销量

    private double totalPrice;

    private double grossProfit;//毛利

    private double salesProportion;// 占比

    private double giveAwayPrice;// 赠送金额

    private double giveAwayProportion;// 赠送占比

    private double profitProportion;// 毛利占比

    private String salerId1;

    private String officeId;

    private String parentId;// 上一级节点

    /**
     * isLeaf is a String, not a boolean, so callers must compare its text, and it is null until
     * set.
     */
    private String isLeaf; // 是否叶子节点

    private String saler1;//营业员姓名

    /**
     * isShow starts false, so a section row stays collapsed until setShow(true) is called.
     */
    private boolean isShow; // 是否显示二级列表

    /**
     * type is public and also has getType and setType, and both paths touch the same field.
     */
    public int type; // item类型（SECTION / ITEM）

    /**
     * items stays null until setItems is called, so readers must check for null before iterating.
     * Serializing a row also serializes this list and every child in it, so the list and the
     * children must be serializable.
     */
    private List<SalesVolumeData> items; // 二级列表

    private String spec;// 型号

    private double sortProportion;// 排序占比

    /**
     * securityCostType defaults to false until set.
     */
    private boolean securityCostType; // 是否售后费用


    public double getCostTotalPrice() {
        return costTotalPrice;
    }

    public void setCostTotalPrice(double costTotalPrice) {
        this.costTotalPrice = costTotalPrice;
    }

    public double getGiveAwayPrice() {
        return giveAwayPrice;
    }

    public void setGiveAwayPrice(double giveAwayPrice) {
        this.giveAwayPrice = giveAwayPrice;
    }

    public double getGiveAwayProportion() {
        return giveAwayProportion;
    }

    public void setGiveAwayProportion(double giveAwayProportion) {
        this.giveAwayProportion = giveAwayProportion;
    }

    public boolean isSecurityCostType() {
        return securityCostType;
    }

    public void setSecurityCostType(boolean securityCostType) {
        this.securityCostType = securityCostType;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public double getSalesProportion() {
        return salesProportion;
    }

    public void setSalesProportion(double salesProportion) {
        this.salesProportion = salesProportion;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SalesVolumeData> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this row.
     */
    public void setItems(List<SalesVolumeData> Items) {
        this.items = Items;
    }

    /**
     * Builds the display label and skips each part that TextUtils.isEmpty reports as null or
     * empty. With goodsName "Phone" and specLabel "Blue" the result is "Phone  Blue". With only
     * specLabel set it is "  Blue". With neither set it is "".
     */
    public String getNameSpec() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec += goodsName;
        }
        if (!TextUtils.isEmpty(specLabel)) {
            // The two-space separator is added even when goodsName was skipped, which gives a
            // label with leading spaces.
            nameSpec += ("  " + specLabel);
        }
        return nameSpec;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public String getSaler1() {
        return saler1;
    }

    public void setSaler1(String saler1) {
        this.saler1 = saler1;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getSalerId1() {
        return salerId1;
    }

    public void setSalerId1(String salerId1) {
        this.salerId1 = salerId1;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public void setGrossProfit(double grossProfit) {
        this.grossProfit = grossProfit;
    }

    public double getProfitProportion() {
        return profitProportion;
    }

    public void setProfitProportion(double profitProportion) {
        this.profitProportion = profitProportion;
    }

    private String officeName;

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public double getSortProportion() {
        return sortProportion;
    }

    public void setSortProportion(double sortProportion) {
        this.sortProportion = sortProportion;
    }

}
