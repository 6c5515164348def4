/*
 * Holds one coupon's data: its code, type, activity, sold-record links, amounts and an optional
 * nested RulesBean with price thresholds and deduction limits. All members are plain getters and
 * setters over private fields, filled and read one field at a time. Identity rests on couponCode
 * alone, so lists or sets of coupons treat any two entries with the same code as one. Both the
 * outer and nested types are Serializable.
 */
package com.xys.libzxing.zxing.utils;

import java.io.Serializable;

public class UseCouponData implements Serializable {

    /**
     * Holds the numeric limits attached to a coupon as plain doubles that default to 0.0; setters
     * store values as given, so any ordering between termsPriceMin and termsPriceMax is left to
     * callers.
     */
    public static class RulesBean implements Serializable {

        private double termsPriceMax;
        private double termsPriceMin;
        private double surplusAmount;
        private double termsDeductMax;

        public double getTermsDeductMax() {
            return termsDeductMax;
        }

        public void setTermsDeductMax(double termsDeductMax) {
            this.termsDeductMax = termsDeductMax;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public void setSurplusAmount(double surplusAmount) {
            this.surplusAmount = surplusAmount;
        }

        public double getTermsPriceMax() {
            return termsPriceMax;
        }

        public void setTermsPriceMax(double termsPriceMax) {
            this.termsPriceMax = termsPriceMax;
        }

        public double getTermsPriceMin() {
            return termsPriceMin;
        }

        public void setTermsPriceMin(double termsPriceMin) {
            this.termsPriceMin = termsPriceMin;
        }
    }

    private double discountsPrice;

    private String activityId;
    private String couponCode;
    private String couponType;
    /**
     * createDate is a long here, while the goods record keeps its createDate as a string.
     */
    private long createDate;
    private String goodsId;
    /**
     * rules stays null until setRules is called, so callers must check it before reading
     * thresholds.
     */
    private RulesBean rules;
    private String soldId;
    private String soldItemId;
    private String summary;

    /**
     * totalPrice, discountsPrice and integral are doubles, unlike the text prices in the goods
     * record, and nothing here derives one from another.
     */
    private double totalPrice;
    private double integral;

    private String couponTypeName;
    private String soldType;
    private String isOrder;

    public String getCouponTypeName() {
        return couponTypeName;
    }


    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }


    public String getSoldType() {
        return soldType;
    }

    public void setSoldType(String soldType) {
        this.soldType = soldType;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public RulesBean getRules() {
        return rules;
    }

    public void setRules(RulesBean rules) {
        this.rules = rules;
    }

    public String getSoldId() {
        return soldId;
    }

    public void setSoldId(String soldId) {
        this.soldId = soldId;
    }

    public String getSoldItemId() {
        return soldItemId;
    }

    public void setSoldItemId(String soldItemId) {
        this.soldItemId = soldItemId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getDiscountsPrice() {
        return discountsPrice;
    }

    public void setDiscountsPrice(double discountsPrice) {
        this.discountsPrice = discountsPrice;
    }

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    /**
     * Hashes couponCode alone, returning 0 when it is null, so it agrees with equals: coupons with
     * the same code hash alike whatever their amounts.
     */
    @Override
    public int hashCode() {
        return couponCode != null ? couponCode.hashCode() : 0;
    }

    /**
     * Two coupons are equal when their couponCode values are equal or both null; every other field
     * is ignored, so two coupons lacking a code count as equal even with different types or
     * prices.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UseCouponData that = (UseCouponData) o;

        return couponCode != null ? couponCode.equals(that.couponCode) : that.couponCode == null;
    }
}
