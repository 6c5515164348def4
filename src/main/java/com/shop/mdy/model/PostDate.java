/*
 * Holds nine string values that are only stored and returned: two dates, a bill code, customer,
 * goods and office ids, an imei value, and two status codes. No field is checked, parsed or
 * defaulted beyond null.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class PostDate implements Serializable {
    /**
     * Both dates are plain strings with no parsing here, so their format is whatever the caller
     * sets, and nothing keeps afterDate and beforeDate in order.
     */
    private String afterDate;
    private String beforeDate;
    private String billCode;
    private String customerId;
    private String goodsId;
    private String imei;
    private String officeId;
    /**
     * stageStatus and status are separate fields, and setting one leaves the other unchanged.
     */
    private String stageStatus;
    private String status;

    public String getAfterDate() {
        return this.afterDate;
    }

    public String getBeforeDate() {
        return this.beforeDate;
    }

    public String getBillCode() {
        return this.billCode;
    }

    public String getCustomerId() {
        return this.customerId;
    }

    public String getGoodsId() {
        return this.goodsId;
    }

    public String getImei() {
        return this.imei;
    }

    public String getOfficeId() {
        return this.officeId;
    }

    public String getStageStatus() {
        return this.stageStatus;
    }

    public String getStatus() {
        return this.status;
    }

    public void setAfterDate(String afterDate) {
        this.afterDate = afterDate;
    }

    public void setBeforeDate(String beforeDate) {
        this.beforeDate = beforeDate;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setStageStatus(String stageStatus) {
        this.stageStatus = stageStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
