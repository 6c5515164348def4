/*
 * Serializable pay-slip line for one salesperson at one outlet: base wage, commission, cost, net
 * profit and total receivable as doubles, with outlet and seller ids and names as text. Values are
 * stored as given; no field is derived from another, so totals must be computed by the caller.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Describe:工资条
 *
 */

public class WagesItems implements Serializable{
    /**
     * Amounts default to 0.0 when unset, and double arithmetic can leave rounding residue, for
     * example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double basicWages;      //基本工资
    private double commission;      //提成
    private double costPrice;       //成本价
    private String officeId;        //网点id
    private String officeName;      //网点名称
    /**
     * Set independently of totalPrice and costPrice, so it need not equal their difference.
     */
    private double payPrice;        //实物净利
    private String remarks;         //备注
    private String saler;           //销售员名称
    private String salerId;         //销售员id
    /**
     * Not checked against costPrice or payPrice; a total below cost is stored as is.
     */
    private double totalPrice;      //应收总金额
    private String wagesId;         //工资条id
    private String wagesName;       //工资条名称


    public double getBasicWages() {
        return basicWages;
    }

    public double getCommission() {
        return commission;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSaler() {
        return saler;
    }

    public String getSalerId() {
        return salerId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setBasicWages(double basicWages) {
        this.basicWages = basicWages;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
