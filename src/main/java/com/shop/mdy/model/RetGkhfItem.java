/*
 * Mutable record of one entry carrying its own customer fields, a plan id and status, visit type
 * and result, remarks, and create, plan and update times.
 */
package com.shop.mdy.model;

public class RetGkhfItem {
    /**
     * createDate and plan_date are primitive longs that read 0 when unset, while updateDate is a
     * string that reads null, so the time fields need different handling.
     */
    private long createDate;
    private String custom_service_id;
    /**
     * customer is kept apart from customername and customerid, and no code here relates it to
     * them.
     */
    private String customer;
    private String customerid;
    private String customername;
    private String customerphone;
    /**
     * planStatus and status are independent strings; setting one does not change the other.
     */
    private String planStatus;
    /**
     * plan_date uses an underscore, unlike planid and planStatus, so its accessors are
     * getPlan_date and setPlan_date.
     */
    private long plan_date;
    private String planid;
    private String remarks;
    private String status;
    private String updateDate;
    /**
     * visitResult and visitType are stored as strings with no check on their values.
     */
    private String visitResult;
    private String visitType;

    public long getCreateDate() {
        return createDate;
    }

    public String getCustom_service_id() {
        return custom_service_id;
    }

    public String getCustomer() {
        return customer;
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

    public String getPlanStatus() {
        return planStatus;
    }

    public long getPlan_date() {
        return plan_date;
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

    public void setCustom_service_id(String custom_service_id) {
        this.custom_service_id = custom_service_id;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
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

    public void setPlanStatus(String planStatus) {
        this.planStatus = planStatus;
    }

    /**
     * Takes any long, including negative values, without validation.
     */
    public void setPlan_date(long plan_date) {
        this.plan_date = plan_date;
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

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVisitResult(String visitResult) {
        this.visitResult = visitResult;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }
}
