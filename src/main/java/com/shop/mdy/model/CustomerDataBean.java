/*
 * Serializable holder for a customer entry with plan, visit and service fields, with exactly one
 * getter and one setter per field and no derived values or checks. Values pass through unchanged:
 * unset numeric fields read as 0 and unset String fields read as null. It does not override equals
 * or hashCode, so two instances with the same uid or id are still different elements to sets and
 * maps.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class CustomerDataBean implements Serializable {

    /**
     * createDate, lastDate and planDate are longs that default to 0, but updateDate is a String,
     * so dates in this class come in two forms.
     */
    private long createDate;
    private String customServiceId;
    private String customServiceName;
    /**
     * customerId and customerName sit alongside uid and name as separate fields; setting one does
     * not fill the other.
     */
    private String customerId;
    private String customerLevel;
    private String customerName;
    private String description;
    private String id;
    private long lastDate;
    /**
     * level and planCount are ints, while customerLevel is a separate String, and nothing here
     * keeps level and customerLevel consistent.
     */
    private int level;
    private String mobile;
    private String name;
    private String officeId;
    private int planCount;
    private long planDate;
    private String planStatus;
    private String remarks;
    private String sex;
    /**
     * status is a String here, whereas CustomerData keeps its status as an int, so values copied
     * between the two need conversion.
     */
    private String status;
    /**
     * totalPrice is a double, so sums may carry binary rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double totalPrice;
    private String uid;
    private String updateDate;
    private String visitResult;
    private String visitType;
    /**
     * points is an int that defaults to 0; its accessors sit ahead of all the others.
     */
    private int points;

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCustomServiceId() {
        return customServiceId;
    }

    public String getCustomServiceName() {
        return customServiceName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public long getLastDate() {
        return lastDate;
    }

    public int getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOfficeId() {
        return officeId;
    }

    public int getPlanCount() {
        return planCount;
    }

    public long getPlanDate() {
        return planDate;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUid() {
        return uid;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVisitResult() {
        return visitResult;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCustomServiceId(String customServiceId) {
        this.customServiceId = customServiceId;
    }

    public void setCustomServiceName(String customServiceName) {
        this.customServiceName = customServiceName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    /**
     * Takes a long and does not check it against createDate or lastDate, so any ordering of these
     * dates is stored as given.
     */
    public void setPlanDate(long planDate) {
        this.planDate = planDate;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVisitResult(String visitResult) {
        this.visitResult = visitResult;
    }

    /**
     * Setters in this class store the argument as given, null or empty included, and a later call
     * overwrites it.
     */
    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }
}
