/*
 * Describes one stock row for a goods item in a warehouse: quantities, prices, colour and spec
 * codes with their labels, and parent, level and leaf fields. Getters and setters pass fields
 * through unchanged. getTypeSpec is the one derived value: it uses Android's TextUtils to join the
 * goods type and the spec label into a single display string.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

public class InventoryData {
    /**
     * Prices are doubles that stay at 0.0 when unset, while the quantity fields below are strings,
     * so arithmetic that mixes them must parse the quantities first.
     */
    private double avgPrice;
    private String color;
    private String colorLabel;
    private String createDate;
    private String draftQty;
    private String goodsId;
    private String goodsType;
    private String id;
    private String imeiFlag;
    /**
     * Read through isLeaf() and written through setLeaf, which follows the bean pattern for
     * booleans rather than the field name; it is false until set.
     */
    private boolean isLeaf;
    private String level;
    private String parentId;
    /**
     * parentId, parentIds, level and isLeaf are stored independently, and nothing here checks that
     * they agree with one another.
     */
    private String parentIds;
    private String qty;
    private double salesPrice1;
    private String spec;
    private String specLabel;
    private double totalPrice;
    private String useQty;
    private String warehouseId;
    private String warehouseName;

    public double getAvgPrice() {
        return this.avgPrice;
    }

    public String getColor() {
        return this.color;
    }

    public String getColorLabel() {
        return this.colorLabel;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getDraftQty() {
        return this.draftQty;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsType() {
        return this.goodsType;
    }

    public String getId() {
        return this.id;
    }

    public String getImeiFlag() {
        return this.imeiFlag;
    }

    public String getLevel() {
        return this.level;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getParentIds() {
        return this.parentIds;
    }

    public String getQty() {
        return this.qty;
    }

    public double getSalesPrice1() {
        return this.salesPrice1;
    }

    public String getSpec() {
        return this.spec;
    }

    public String getSpecLabel() {
        return this.specLabel;
    }

    public double getTotalPrice() {
        return this.totalPrice;
    }

    /**
     * Builds the text from its non-empty parts: goodsType first, then two spaces and specLabel.
     * TextUtils.isEmpty treats null and "" alike, so an absent part is skipped rather than printed
     * as "null". With goodsType "X" and specLabel "Y" the result is "X  Y". With only goodsType it
     * is "X". With only specLabel it is "  Y", keeping the two leading spaces. With neither it is
     * "", so the method never returns null.
     */
    public String getTypeSpec() {
        String result = "";
        if (!TextUtils.isEmpty(this.goodsType)) {
            result = result + this.goodsType;
        }
        if (TextUtils.isEmpty(this.specLabel)) {
            return result;
        }
        return result + "  " + this.specLabel;
    }

    public String getUseQty() {
        return this.useQty;
    }

    public String getWarehouseId() {
        return this.warehouseId;
    }

    public String getWarehouseName() {
        return this.warehouseName;
    }

    public boolean isLeaf() {
        return this.isLeaf;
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

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDraftQty(String draftQty) {
        this.draftQty = draftQty;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public void setLeaf(boolean leaf) {
        this.isLeaf = leaf;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setSalesPrice1(double salesPrice1) {
        this.salesPrice1 = salesPrice1;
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

    public void setUseQty(String useQty) {
        this.useQty = useQty;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
