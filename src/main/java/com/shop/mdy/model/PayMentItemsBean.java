/*
 * Describes one entry held in PayMentDataModel's items list as a flat Serializable bean. Each
 * field is read and written directly through a getter and setter pair with no checks. Serializing
 * that model also serializes each entry. All fields are Strings except costPrice, which is a
 * double.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * 审批流程 bean
 */
public class PayMentItemsBean implements Serializable {

    private String billCode;//单据编号
    private String billId;//单据ID
    private String billType;//单据类型
    /**
     * Primitive double, so an entry with no amount set reads as 0.0, the same as a real zero.
     */
    private double costPrice; //金额
    /**
     * Kept as a String, so comparing it as text puts 10 before 2. It has to be parsed to a number
     * first if entries must follow numeric order.
     */
    private String flagnum; //流程审批顺序
    private String id;//表主键
    private String officeId;//部门ID
    private String officeName;//部门名称
    private String orderTradeId;
    private String paymentId;

    /**
     * Stored apart from paymentAccountTypeName, so setting one does not update the other.
     * receiveMode and receiveModeName work the same way.
     */
    private String paymentAccountType;
    private String paymentAccountTypeName;//交易方式  （非主账号名称，是银行的名称)

    private String receiptInfo;
    private String receiveMode;//交易方式  （主账号，积分等等，其余账号是银行等，即是名称类型）
    private String receiveModeName;//交易方式  （主账号，积分等等，其余账号是银行等，即是名称类型）

    private String remarks;//审批的意见
    private String status;//状态
    /**
     * Separate from status, and each setter changes only its own field.
     */
    private String tradeStatus;
    /**
     * Set independently of wagesName, and nothing here keeps the two consistent.
     */
    private String wagesId;//审批人
    private String wagesName;

    public String getBillCode() {
        return billCode;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public String getFlagnum() {
        return flagnum;
    }

    public String getId() {
        return id;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOrderTradeId() {
        return orderTradeId;
    }

    public String getPaymentAccountType() {
        return paymentAccountType;
    }

    public String getPaymentAccountTypeName() {
        return paymentAccountTypeName;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getReceiptInfo() {
        return receiptInfo;
    }

    public String getReceiveMode() {
        return receiveMode;
    }

    public String getReceiveModeName() {
        return receiveModeName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public String getWagesId() {
        return wagesId;
    }

    public String getWagesName() {
        return wagesName;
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

    /**
     * No range check is made, so negative values are stored as given.
     */
    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Takes the value as given, with no check that it is numeric or unique among the entries of
     * one list.
     */
    public void setFlagnum(String flagnum) {
        this.flagnum = flagnum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOrderTradeId(String orderTradeId) {
        this.orderTradeId = orderTradeId;
    }

    public void setPaymentAccountType(String paymentAccountType) {
        this.paymentAccountType = paymentAccountType;
    }

    public void setPaymentAccountTypeName(String paymentAccountTypeName) {
        this.paymentAccountTypeName = paymentAccountTypeName;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setReceiptInfo(String receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public void setReceiveMode(String receiveMode) {
        this.receiveMode = receiveMode;
    }

    public void setReceiveModeName(String receiveModeName) {
        this.receiveModeName = receiveModeName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public void setWagesId(String wagesId) {
        this.wagesId = wagesId;
    }

    public void setWagesName(String wagesName) {
        this.wagesName = wagesName;
    }
}
