/*
 * Holds the back, handle and hands fields plus totalPrice and unitsName as a plain mutable bean,
 * with one getter and one setter per field and no checks. Each field has a field of the same name
 * and type in RetShfwQxData. Nothing here copies values between the two classes, so any transfer
 * goes field by field through their accessors.
 */
package com.shop.mdy.model;

/**
 * With only the implicit constructor, every String starts null and totalPrice starts at 0.0.
 */
public class RetShfwSaveItem {

    /**
     * The back fields and the hands fields pair up by suffix. To keep this class aligned with
     * RetShfwQxData, a field added here needs the same name and type there.
     */
    private String backColor;
    private String backDate;
    private String backGoodsId;
    private String backGoodsName;
    private String backId;
    private String backImei;
    private String backName;
    private String backRemarks;
    /**
     * The handle fields cover only date, id, name and remarks.
     */
    private String handleDate;
    private String handleId;
    private String handleName;
    private String handleRemarks;
    private String handsColor;
    private String handsDate;
    private String handsGoodsId;
    private String handsGoodsName;
    private String handsId;
    private String handsImei;
    private String handsName;
    private String handsRemarks;
    /**
     * totalPrice is a double, as in RetShfwQxData, so the two classes can exchange it without
     * conversion; when unset, it reads 0.0.
     */
    private double totalPrice;
    /**
     * unitsName is a String, like every field here except totalPrice.
     */
    private String unitsName;

    public String getBackColor() {
        return backColor;
    }

    public String getBackDate() {
        return backDate;
    }

    public String getBackGoodsId() {
        return backGoodsId;
    }

    public String getBackGoodsName() {
        return backGoodsName;
    }

    public String getBackId() {
        return backId;
    }

    public String getBackImei() {
        return backImei;
    }

    public String getBackName() {
        return backName;
    }

    public String getBackRemarks() {
        return backRemarks;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getHandleId() {
        return handleId;
    }

    public String getHandleName() {
        return handleName;
    }

    public String getHandleRemarks() {
        return handleRemarks;
    }

    public String getHandsColor() {
        return handsColor;
    }

    public String getHandsDate() {
        return handsDate;
    }

    public String getHandsGoodsId() {
        return handsGoodsId;
    }

    public String getHandsGoodsName() {
        return handsGoodsName;
    }

    public String getHandsId() {
        return handsId;
    }

    public String getHandsImei() {
        return handsImei;
    }

    public String getHandsName() {
        return handsName;
    }

    public String getHandsRemarks() {
        return handsRemarks;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUnitsName() {
        return unitsName;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setBackDate(String backDate) {
        this.backDate = backDate;
    }

    public void setBackGoodsId(String backGoodsId) {
        this.backGoodsId = backGoodsId;
    }

    public void setBackGoodsName(String backGoodsName) {
        this.backGoodsName = backGoodsName;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public void setBackImei(String backImei) {
        this.backImei = backImei;
    }

    public void setBackName(String backName) {
        this.backName = backName;
    }

    public void setBackRemarks(String backRemarks) {
        this.backRemarks = backRemarks;
    }

    /**
     * Dates are plain Strings here, so no format is checked when they are set.
     */
    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public void setHandleRemarks(String handleRemarks) {
        this.handleRemarks = handleRemarks;
    }

    public void setHandsColor(String handsColor) {
        this.handsColor = handsColor;
    }

    public void setHandsDate(String handsDate) {
        this.handsDate = handsDate;
    }

    public void setHandsGoodsId(String handsGoodsId) {
        this.handsGoodsId = handsGoodsId;
    }

    public void setHandsGoodsName(String handsGoodsName) {
        this.handsGoodsName = handsGoodsName;
    }

    public void setHandsId(String handsId) {
        this.handsId = handsId;
    }

    public void setHandsImei(String handsImei) {
        this.handsImei = handsImei;
    }

    public void setHandsName(String handsName) {
        this.handsName = handsName;
    }

    public void setHandsRemarks(String handsRemarks) {
        this.handsRemarks = handsRemarks;
    }

    /**
     * Stores the value as given; no sum over the other fields is taken here.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitsName(String unitsName) {
        this.unitsName = unitsName;
    }
}
