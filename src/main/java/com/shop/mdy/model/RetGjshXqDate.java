/*
 * Mutable detail record of one bill, keyed by billId and billCode, with handler fields, message
 * code and name, office name, text fields, two prices and a list of RetGjshXqItem lines.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetGjshXqDate {
    /**
     * actualPrice and totalPrice are set independently, and nothing here derives one from the
     * other or from items, so they can disagree with the lines unless the caller keeps them in
     * step; as doubles they also carry binary rounding error, for example 0.1 + 0.2 is
     * 0.30000000000000004.
     */
    private double actualPrice;
    private String billCode;
    private String billId;
    /**
     * handleDate is a primitive long and reads 0 when never set.
     */
    private long handleDate;
    /**
     * handleId and handler are separate fields that no code here keeps in agreement.
     */
    private String handleId;
    private String handler;
    /**
     * items starts null, not empty, so callers must null-check before iterating; setItems stores
     * the given list reference without copying it.
     */
    private List<RetGjshXqItem> items;
    private String messageCode;
    private String messageName;
    private String officeName;
    private String remarks;
    /**
     * summary and remarks are separate free-text strings.
     */
    private String summary;
    private double totalPrice;

    public double getActualPrice() {
        return actualPrice;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillId() {
        return billId;
    }

    public long getHandleDate() {
        return handleDate;
    }

    public String getHandleId() {
        return handleId;
    }

    public String getHandler() {
        return handler;
    }

    public List<RetGjshXqItem> getItems() {
        return items;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSummary() {
        return summary;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setActualPrice(double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setHandleDate(long handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    public void setItems(List<RetGjshXqItem> items) {
        this.items = items;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
