/*
 * Holds one office's business figures with plain accessors only: today's amount, a reduction, a
 * balance, a long date value and a status string.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class BusinessVoluemItem implements Serializable {

    /**
     * officeId : bf8b2f9c9363a5745fd4abf2d8f79416
     * todayPrice : 1129.3
     * reducePrice : 0
     * balancePrice : 1129.3
     * businessPriceDate : 1539331200000
     * status : 2
     */

    private String officeId;
    /**
     * Not present in the sample above, and it stays null unless setOfficeName is called.
     */
    private String officeName;
    private double todayPrice;
    private double reducePrice;
    /**
     * Stored as given rather than derived. The sample fits balancePrice = todayPrice − reducePrice
     * (1129.3 − 0 = 1129.3), but nothing here computes or enforces it.
     */
    private double balancePrice;
    /**
     * A raw long with no formatting in this class; it is 0 when unset.
     */
    private long businessPriceDate;
    private String status;

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public double getTodayPrice() {
        return todayPrice;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public double getBalancePrice() {
        return balancePrice;
    }

    public long getBusinessPriceDate() {
        return businessPriceDate;
    }

    public String getStatus() {
        return status;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setTodayPrice(double todayPrice) {
        this.todayPrice = todayPrice;
    }

    public void setReducePrice(double reducePrice) {
        this.reducePrice = reducePrice;
    }

    public void setBalancePrice(double balancePrice) {
        this.balancePrice = balancePrice;
    }

    public void setBusinessPriceDate(long businessPriceDate) {
        this.businessPriceDate = businessPriceDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
