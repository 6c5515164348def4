/*
 * Holds one device-damage repair application: customer and goods details, bill references, insured
 * purchase data, the repair step, status and progress. Progress entries come in two lists,
 * lstInsuranceClaims and lstInsureInformation. A nested DataBean holds a current date and name
 * pair, both as strings. Fields are declared in several places between the accessors, but all are
 * ordinary instance fields. getNameSpec is the only method that does more than read or write one
 * field; it joins goodsName and specLabel into a display label.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Unlike SalesVolumeData and SecurityServiceData, this class does not implement Serializable, so
 * it cannot be passed where Java serialization is required.
 */
public class ScreenBreakingRiskRepairData {
    private String customerPhone;    //客户电话
    private String goodsName;
    private String goodsId;
    private String bugType;  //问题类型
    private String expressMode;   //领用方式
    private String summary;    //问题描述
    private String printImei;    //手机IMEI（显示于公司）
    private String customer;  //外部领用人
    private String colorLabel;   //颜色名称
    /**
     * id identifies the application itself. billId, billItemId and billCode refer to the bill and
     * the bill line it belongs to, and they are kept only as plain strings.
     */
    private String id;    //设备损坏维修申请ID
    private String billId; // 单据编号id
    private String billItemId;   //单据编号商品id
    private String billType;     //单据类型
    private String billCode;  //单据编号
    private String customerId; //客户编号

    /**
     * stepName holds display text, while step holds a separate value, and the two are set
     * independently.
     */
    private String stepName;//维修步骤的显示字符串  备注 页面
    private String goodsType;   //保价商品类型
    private String spec;
    private String specLabel;
    /**
     * insuredPrice is a double that reads 0.0 when never set, so an unset price cannot be told
     * apart from a real zero.
     */
    private double insuredPrice;   //售价金额（购机金额）
    private String color;
    /**
     * createDate and startDate are longs that read 0 until set. No conversion to calendar dates
     * happens in this class.
     */
    private long createDate;  //保价购买时间
    private long startDate;   //保价起始日期

    public String getOfficeId() {
        return officeId;
    }

    /**
     * officeId is declared after its getter. Java allows fields anywhere in the class body, so
     * this order has no effect.
     */
    private String officeId;

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getStepName() {
        return stepName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * imei and printImei are separate fields with separate accessors, so setting one never changes
     * the other.
     */
    private String imei;

    public String getPrintImei() {
        return printImei;
    }

    private String step;
    /**
     * data stays null until setData is called, so a caller reading curDate or curName through it
     * must check for null first.
     */
    private DataBean data;
    private String remarks;
    private String express;   //快递公司名称
    private String createId;   //录单人编号
    private String createName;   //录单人名称
    /**
     * status is a String, so states are compared as text, and it is null when never set.
     */
    private String status;  // 状态
    private String officeName;   //维修机构名称
    private String insuranceId; //保价费用编码
    private String policyCode; // 政策保单号
    private String insuranceName; //保价费用名称
    /**
     * year is an int that reads 0 when never set, the same as an explicit 0.
     */
    private int year;  //保价期显示

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    /**
     * lstInsuranceClaims and lstInsureInformation both default to null. Each setter keeps the
     * passed list itself, not a copy, so later edits to that list show up here.
     */
    private List<lstInsuranceClaimsBean> lstInsuranceClaims;//进展

    public List<lstInsuranceClaimsBean> getLstInsuranceClaims() {
        return lstInsuranceClaims;
    }

    public void setLstInsuranceClaims(List<lstInsuranceClaimsBean> lstInsuranceClaims) {
        this.lstInsuranceClaims = lstInsuranceClaims;
    }

    /**
     * This setter sits apart from getPrintImei but writes the same printImei field.
     */
    public void setPrintImei(String printImei) {
        this.printImei = printImei;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<LstInsureInformationBean> getLstInsureInformation() {
        return lstInsureInformation;
    }

    public void setLstInsureInformation(List<LstInsureInformationBean> lstInsureInformation) {
        this.lstInsureInformation = lstInsureInformation;
    }

    private List<LstInsureInformationBean> lstInsureInformation; //进展


    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public double getInsuredPrice() {
        return insuredPrice;
    }

    public void setInsuredPrice(double insuredPrice) {
        this.insuredPrice = insuredPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getExpress() {
        return express;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBugType() {
        return bugType;
    }

    public void setBugType(String bugType) {
        this.bugType = bugType;
    }

    public String getExpressMode() {
        return expressMode;
    }

    public void setExpressMode(String expressMode) {
        this.expressMode = expressMode;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getPolicyCode() {
        return policyCode;
    }

    public void setPolicyCode(String policyCode) {
        this.policyCode = policyCode;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillItemId() {
        return billItemId;
    }

    public void setBillItemId(String billItemId) {
        this.billItemId = billItemId;
    }

    /**
     * Same label rule as SalesVolumeData.getNameSpec. A null or empty part is skipped, so
     * goodsName "Phone" with specLabel "Black" gives "Phone  Black", specLabel alone gives "
     * Black", and neither gives "".
     */
    public String getNameSpec() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec += goodsName;
        }
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec += ("  " + specLabel);
        }
        return nameSpec;
    }

    /**
     * DataBean is a static nested class, so it can be created without an outer instance. curDate
     * is a String, so no date parsing or format check happens here.
     */
    public static class DataBean {
        private String curDate;
        private String curName;

        public String getCurDate() {
            return curDate;
        }

        public void setCurDate(String curDate) {
            this.curDate = curDate;
        }

        public String getCurName() {
            return curName;
        }

        public void setCurName(String curName) {
            this.curName = curName;
        }
    }
}
