/*
 * Holds one payment-mode amount for an office, and through list can hold child items of the same
 * type, so the data forms a tree of any depth.
 */
package com.shop.mdy.model;

import java.util.List;

public class PaymentOfficeItem {

    /**
     * Primitive double, so it reads 0.0 when never set.
     */
    private double bankrollPrice;
    /**
     * Null on leaf items unless set, so recursive code walking the tree must check for null before
     * descending.
     */
    private List<PaymentOfficeItem> list;
    private String officeId;
    private String officeName;
    private String paymentMode;
    private String paymentModeName;

    public double getBankrollPrice() {
        return bankrollPrice;
    }

    public List<PaymentOfficeItem> getList() {
        return list;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public void setBankrollPrice(double bankrollPrice) {
        this.bankrollPrice = bankrollPrice;
    }

    public void setList(List<PaymentOfficeItem> list) {
        this.list = list;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }
}
