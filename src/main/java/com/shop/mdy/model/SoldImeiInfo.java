/*
 * Holds one record about a sold IMEI-tracked item as plain String fields, and is Serializable so
 * the whole object can pass through Java serialization. Getters and setters read and write the
 * fields directly with no validation. getNameSpec is the only method that derives a value, joining
 * the goods name and spec label for display.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class SoldImeiInfo implements Serializable {
    private String assistNum;
    private String color;
    private String colorLabel;
    private String correlate;
    private String goodsId;
    private String goodsName;
    private String id;
    private String imei;
    /**
     * isImeiAssist, status and assistNum are kept as raw Strings. Nothing here parses or checks
     * them, so their meaning and format come from whatever fills the object.
     */
    private String isImeiAssist;
    private String spec;
    private String specLabel;
    private String status;
    private String warehouseId;
    private String warehouseName;

    public String getAssistNum() {
        return assistNum;
    }

    public String getColor() {
        return color;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getCorrelate() {
        return correlate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getIsImeiAssist() {
        return isImeiAssist;
    }

    /**
     * 名称 + 规格
     */
    public String getNameSpec() {
        // Starts from an empty string rather than null, so the result is never null even when both
        // parts are missing.
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec = goodsName;
        }
        // TextUtils.isEmpty treats null and "" alike. With goodsName "A1" and specLabel "64G" the
        // result is "A1  64G"; with only specLabel "64G" it is "  64G", keeping the two leading
        // spaces.
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec += "  " + specLabel;
        }
        return nameSpec;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getStatus() {
        return status;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public void setCorrelate(String correlate) {
        this.correlate = correlate;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsImeiAssist(String isImeiAssist) {
        this.isImeiAssist = isImeiAssist;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
