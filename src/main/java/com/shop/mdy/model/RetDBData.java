/*
 * Mutable record of one item that combines customer fields, custom_service fields, several status
 * strings and timing values; each accessor pair stores and returns its field unchanged, with no
 * checks or conversion.
 */
package com.shop.mdy.model;

/**
 * 代办详情
 */
public class RetDBData {
    /**
     * createDate and lastDate are primitive longs that read 0 when never set, while date, time and
     * planDate are strings that read null, so the two kinds need different empty checks.
     */
    private long createDate;
    /**
     * Underscore names such as custom_service_id carry into the getter and setter names, so
     * renaming the field means renaming both accessors too.
     */
    private String custom_service_id;
    private String custom_service_name;
    private String customerid;
    private String customername;
    private String customerphone;
    /**
     * No code here links date and time to createDate; a caller that changes one must update the
     * others itself.
     */
    private String date;
    private String description;
    private long lastDate;
    private String planDate;
    /**
     * planStatus, planStatusCode and planStatusName are set independently, so nothing keeps the
     * code and the name matching; a caller updating the status should set all three together.
     */
    private String planStatus;
    private String planStatusCode;
    private String planStatusName;
    private String planid;
    private String remarks;
    /**
     * status and visitstatus are separate from the plan status fields above and are likewise
     * unchecked strings.
     */
    private String status;
    private String time;
    /**
     * Stored as a string like the other id fields, with no format enforced.
     */
    private String userInfoId;
    private String visitstatus;

    public long getCreateDate() {
        return createDate;
    }

    public String getCustom_service_id() {
        return custom_service_id;
    }

    public String getCustom_service_name() {
        return custom_service_name;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public long getLastDate() {
        return lastDate;
    }

    public String getPlanDate() {
        return planDate;
    }

    public String getPlanStatus() {
        return planStatus;
    }

    public String getPlanStatusCode() {
        return planStatusCode;
    }

    public String getPlanStatusName() {
        return planStatusName;
    }

    public String getPlanid() {
        return planid;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public String getVisitstatus() {
        return visitstatus;
    }

    /**
     * Accepts any long, including negative values, without validation.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCustom_service_id(String custom_service_id) {
        this.custom_service_id = custom_service_id;
    }

    public void setCustom_service_name(String custom_service_name) {
        this.custom_service_name = custom_service_name;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    public void setPlanStatusCode(String planStatusCode) {
        this.planStatusCode = planStatusCode;
    }

    public void setPlanStatusName(String planStatusName) {
        this.planStatusName = planStatusName;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void setVisitstatus(String visitstatus) {
        this.visitstatus = visitstatus;
    }
}
