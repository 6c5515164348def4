/*
 * Serializable data holder for one giveaway line, with goods, colour, spec, unit, quantity, price
 * and IMEI data, all held as strings. Some fields have only a setter and others only a getter.
 * nameSpec, nameSpecColor and unitPrice have no setter, so they can be filled only through
 * deserialization or reflection.
 */
package com.xys.libzxing.zxing.utils;

import java.io.Serializable;
import java.util.List;

/**
 * A free-gift (or service) line of a retail bill.
 */
public class GiveawayItemsBean implements Serializable {
    /**
     * colour, colour label, goods name, spec, sales type and several other fields have setters
     * only, so this class never reads them back.
     */
    private String color;
    private String colorLabel;
    private String flagno;
    private String flagnum;
    private String giveawayFlag;
    private String goodsId;
    private String goodsName;
    private String goodsTypeType;
    /**
     * Each entry pairs one IMEI with its assist codes. The getter returns this same list, so a
     * caller's changes to it show in the bean.
     */
    private List<ImeiAssistItems> imeiAssistItems;
    /**
     * All IMEIs are kept as a single string, which this class neither splits nor checks.
     */
    private String imeiCodes;
    private String imeiFlag;
    private String nameSpec;
    private String nameSpecColor;
    /**
     * The quantity is kept as text, so callers must parse it before counting with it.
     */
    private String receiptQty;
    private String salesType;
    private String spec;
    private String specLabel;
    private String unitId;
    private String unitName;
    /**
     * The price is text like the other numeric-looking fields, so any arithmetic on it needs
     * parsing first.
     */
    private String unitPrice;

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public String getFlagno() {
        return flagno;
    }

    public void setFlagno(String flagno) {
        this.flagno = flagno;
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

    public void setGoodsTypeType(String goodsTypeType) {
        this.goodsTypeType = goodsTypeType;
    }

    public List<ImeiAssistItems> getImeiAssistItems() {
        return imeiAssistItems;
    }

    public void setImeiAssistItems(List<ImeiAssistItems> imeiAssistItems) {
        this.imeiAssistItems = imeiAssistItems;
    }

    public String getImeiCodes() {
        return imeiCodes;
    }

    public void setImeiCodes(String imeiCodes) {
        this.imeiCodes = imeiCodes;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public String getNameSpec() {
        return nameSpec;
    }

    public String getNameSpecColor() {
        return nameSpecColor;
    }

    public String getReceiptQty() {
        return receiptQty;
    }

    public void setReceiptQty(String receiptQty) {
        this.receiptQty = receiptQty;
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

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }
}
