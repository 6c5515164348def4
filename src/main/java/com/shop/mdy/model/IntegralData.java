/*
 * Describes one quantity change tied to a customer and a bill: the bill reference, the change type
 * and its display name, the amount, the remaining quantity and remarks. It also records who
 * created, confirmed and last updated the entry, and when. Each field has a plain getter and
 * setter, so an instance is filled field by field and carries no logic or checks.
 */
package com.shop.mdy.model;

public class IntegralData {
    private String billCode;
    private String billId;
    private String billType;
    /**
     * The only numeric field, an int that stays at 0 when unset, so a missing value reads the same
     * as a real change of zero; its sign is not checked here.
     */
    private int changeQty;
    /**
     * changeType holds a code and changeTypeName holds a display text; the two are set separately
     * and nothing keeps them matched.
     */
    private String changeType;
    private String changeTypeName;
    /**
     * Dates in this class are strings, not parsed times, so sorting or comparing them depends on
     * whatever format the sender used.
     */
    private String confirmDate;
    /**
     * Create, confirm and update each store an id, a name and a date as three independent strings;
     * setting one of the three does not fill the others.
     */
    private String confirmId;
    private String confirmName;
    private String createDate;
    private String createId;
    private String createName;
    private String customerId;
    private String customerMobile;
    private String customerName;
    private String remarks;
    /**
     * Kept as a String while changeQty is an int, so any arithmetic between the two must parse
     * restQty first, and that parse fails on null or non-numeric text.
     */
    private String restQty;
    private String updateDate;
    private String updateId;
    private String updateName;

    public String getBillCode() {
        return this.billCode;
    }

    public String getBillId() {
        return this.billId;
    }

    public String getBillType() {
        return this.billType;
    }

    public int getChangeQty() {
        return this.changeQty;
    }

    public String getChangeType() {
        return this.changeType;
    }

    public String getChangeTypeName() {
        return this.changeTypeName;
    }

    public String getConfirmDate() {
        return this.confirmDate;
    }

    public String getConfirmId() {
        return this.confirmId;
    }

    public String getConfirmName() {
        return this.confirmName;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public String getCreateId() {
        return this.createId;
    }

    public String getCreateName() {
        return this.createName;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getCustomerMobile() {
        return this.customerMobile;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getRestQty() {
        return this.restQty;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public String getUpdateId() {
        return this.updateId;
    }

    public String getUpdateName() {
        return this.updateName;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setChangeQty(int changeQty) {
        this.changeQty = changeQty;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setChangeTypeName(String changeTypeName) {
        this.changeTypeName = changeTypeName;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRestQty(String restQty) {
        this.restQty = restQty;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
