/*
 * Holds one payment line as text fields. The account, amount, remarks and flagnum have setters;
 * isDel, orderTradeId and tradeStatus can only be read. showAll is a plain boolean that starts
 * false.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * One payment line of a bill: account (payment mode) and amount; showAll is a display flag of PayAdapter.
 */
public class BiItemsBean implements Serializable {
    /**
     * Starts as empty text rather than null, so an untouched line reads "". The amount is kept as
     * text and callers parse it. setBankrollPrice(null) still stores null.
     */
    private String bankrollPrice = "";
    private String flagnum;
    private String isDel;
    private String orderTradeId;
    private String paymentMode;
    private String paymentModeName;
    private String remarks;
    private String tradeStatus;
    private boolean showAll;

    public String getBankrollPrice() {
        return bankrollPrice;
    }

    public void setBankrollPrice(String bankrollPrice) {
        this.bankrollPrice = bankrollPrice;
    }

    public String getFlagnum() {
        return flagnum;
    }

    public void setFlagnum(String flagnum) {
        this.flagnum = flagnum;
    }

    public String getIsDel() {
        return isDel;
    }

    public String getOrderTradeId() {
        return orderTradeId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
