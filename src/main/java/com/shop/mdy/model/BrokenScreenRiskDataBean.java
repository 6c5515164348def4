/*
 * Mutable holder for one record of customer, device, bill, price, date and policy fields, plus a
 * list of LstInsureInformationBean entries. Every field is reached only through its own plain
 * getter and setter, with no validation and no cross-field checks. The two helpers at the end hold
 * the only logic. They read goodsName, specLabel and colorLabel and join the non-empty ones into
 * display text.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.util.List;

public class BrokenScreenRiskDataBean {

        /**
         * Kept next to printImei as a separate field; nothing here keeps the two equal or derives
         * one from the other.
         */
        private String imei;
        private String color;
        private String companyCode;
        private String remarks;
        private String goodsName;
        /**
         * The price fields (unitPrice, costPrice, insuredPrice, totalPrice) are doubles that
         * default to 0.0 when never set. A zero can therefore mean a real zero or an absent value,
         * and any sums follow floating-point rounding.
         */
        private double unitPrice;
        private String address;
        private String createName;
        private double costPrice;
        private String customer;
        private String customerId;
        private String backFlag;
        private String idCard;
        private String printImei;
        private String summary;
        private String status;
        private String customerPhone;
        /**
         * The four date fields (createDate, updateDate, startDate, endDate) are raw longs that
         * default to 0. This class does no formatting and no check that startDate comes before
         * endDate.
         */
        private long createDate;
        private long updateDate;
        private String delFlag;
        private double insuredPrice;
        private String goodsType;
        /**
         * Plain int that defaults to 0 when unset; nothing here checks its range.
         */
        private int year;
        private double totalPrice;
        private String step;
        private long startDate;
        /**
         * spec and color sit beside specLabel and colorLabel. Only the label forms feed the
         * display helpers below, so setting spec or color alone leaves their output unchanged.
         */
        private String spec;
        private String insuranceName;
        private String billCode;
        private long endDate;
        private String billType;
        private String goodsId;
        private String specLabel;
        private String insuranceId;
        private String id;
        private String billItemId;
        private String billId;
        private String createId;
        private String colorLabel;
        private String officeId;
        private String policyCode;

        /**
         * Null until setLstInsureInformation is called. The getter returns this same list
         * reference, so changes made through it show up in this object.
         */
        private List<LstInsureInformationBean> lstInsureInformation;

        public String getImei() {
            return imei;
        }

        public String getColor() {
            return color;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getAddress() {
            return address;
        }

        public String getCreateName() {
            return createName;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public String getCustomer() {
            return customer;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getBackFlag() {
            return backFlag;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPrintImei() {
            return printImei;
        }

        public String getSummary() {
            return summary;
        }

        public String getStatus() {
            return status;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public long getCreateDate() {
            return createDate;
        }

        public long getUpdateDate() {
            return updateDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public double getInsuredPrice() {
            return insuredPrice;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public int getYear() {
            return year;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public String getStep() {
            return step;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getSpec() {
            return spec;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public String getBillCode() {
            return billCode;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getBillType() {
            return billType;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getSpecLabel() {
            return specLabel;
        }

        public String getInsuranceId() {
            return insuranceId;
        }

        public String getId() {
            return id;
        }

        public String getBillItemId() {
            return billItemId;
        }

        public String getBillId() {
            return billId;
        }

        public String getCreateId() {
            return createId;
        }

        public String getColorLabel() {
            return colorLabel;
        }

        public String getOfficeId() {
            return officeId;
        }

        public String getPolicyCode() {
            return policyCode;
        }

        public List<LstInsureInformationBean> getLstInsureInformation() {
            return lstInsureInformation;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setBackFlag(String backFlag) {
            this.backFlag = backFlag;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public void setPrintImei(String printImei) {
            this.printImei = printImei;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setInsuredPrice(double insuredPrice) {
            this.insuredPrice = insuredPrice;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setStep(String step) {
            this.step = step;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setSpecLabel(String specLabel) {
            this.specLabel = specLabel;
        }

        public void setInsuranceId(String insuranceId) {
            this.insuranceId = insuranceId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBillItemId(String billItemId) {
            this.billItemId = billItemId;
        }

        public void setBillId(String billId) {
            this.billId = billId;
        }

        public void setCreateId(String createId) {
            this.createId = createId;
        }

        public void setColorLabel(String colorLabel) {
            this.colorLabel = colorLabel;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public void setPolicyCode(String policyCode) {
            this.policyCode = policyCode;
        }

        public void setLstInsureInformation(List<LstInsureInformationBean> lstInsureInformation) {
            this.lstInsureInformation = lstInsureInformation;
        }

    /**
     * Builds "goodsName  specLabel" with two spaces between, skipping any part that is null or
     * empty. The separator is added only when a name came first. Example: name "N" and spec "S"
     * give "N  S"; an empty name with spec "S" gives "S"; both missing give "".
     */
    public String getNameSpec() {
        String nameSpec = "";
        if(!TextUtils.isEmpty(this.goodsName)) {
            nameSpec = goodsName;
        }
        if(!TextUtils.isEmpty(this.specLabel)) {
            // The ternary keeps a leading separator off the result when goodsName was null or
            // empty.
            nameSpec +=  ((nameSpec.isEmpty() ? "" : "  ") + specLabel);
        }
        return nameSpec;
    }
    /**
     * Appends specLabel and then colorLabel to goodsName, each prefixed by two spaces, and skips
     * null or empty parts. Unlike getNameSpec, the prefix is added even when nothing precedes it.
     * Example: no name, spec "S" and colour "C" yield "  S  C"; name "N" with only colour "C"
     * yields "N  C".
     */
    public String getNameSpecColor() {
        String nameSpec = "";
        if(!TextUtils.isEmpty(this.goodsName)) {
            nameSpec = goodsName;
        }
        if(!TextUtils.isEmpty(this.specLabel)) {
            nameSpec +=  ("  " + specLabel);
        }
        if(!TextUtils.isEmpty(this.colorLabel)) {
            nameSpec +=  ("  " + colorLabel);
        }
        return nameSpec;
    }
}
