/*
 * Carries one coupon record as fields read through getters. Only salesType, stockNum and
 * receiptQty can be changed afterwards through this class.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A coupon that can be sold or handed out, with its validity and stock.
 */
public class CouponDatas implements Serializable {
    /**
     * The start and end of validity are long numbers, so an absent value reads as 0, not null.
     */
    private long beginDate;
    private String couponDesc;
    private String couponName;
    private String couponType;
    private String couponTypeName;
    private String dateDay;
    private long endDate;
    private String id;
    private String overdueType;
    private String remarks;
    /**
     * Both sales prices are text, so callers parse them before doing sums. A missing price is
     * null.
     */
    private String salesPrice;
    private String salesPrice2;
    private String salesType;
    /**
     * A double, so stock may hold fractions. It defaults to 0 and setStockNum replaces it
     * outright.
     */
    private double stockNum;
    /**
     * Kept as text; it has a setter but no getter in this class.
     */
    private String receiptQty;

    public long getBeginDate() {
        return beginDate;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getDateDay() {
        return dateDay;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getOverdueType() {
        return overdueType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public String getSalesPrice2() {
        return salesPrice2;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public void setReceiptQty(String receiptQty) {
        this.receiptQty = receiptQty;
    }
}
