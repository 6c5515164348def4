/*
 * Holds one after-sales service record as a serializable bean, where each field is written and
 * read through its own setter and getter, with no checks or defaults beyond null for the strings
 * and zero for the numbers. The one computed value is getNameSpecColor, which joins the model
 * name, model-number label and colour label into a single display string. Because the class
 * implements Serializable and marks no field transient, every field goes along when an instance is
 * serialized.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class AfterServiceListData implements Serializable {

    /**
     * The confirmation flags here and at recoilFlag and isAllot are plain strings that this class
     * never interprets, so the meaning of any particular value is decided by the code that reads
     * them.
     */
    private String backFlag;//回机确认标识
    private String billCode;//单号
    private String bug;//故障描述
    private String color;//颜色
    private String colorLabel;//颜色编号描述
    /**
     * Kept as a raw long, unlike the string fields, and left at 0 until set, so a caller cannot
     * tell an unset time from a stored zero.
     */
    private long createDate;//创建时间
    private String createId;//创建人id
    private String createName;//创建人
    private String customerId;//客户id
    private String customerName;//客户名称
    private String customerPhone;//客户手机号
    private String goodsId;//售后机型id
    private String goodsName;//售后机型名称
    private String id;
    private String imei;//imei

    private String isAllot;//是否接受三包任务标识

    private String officeId;//营业厅id
    private String officeName;//营业厅名称
    /**
     * An int that reads 0 until setPoints is called; no range is checked, so a negative value is
     * stored as given.
     */
    private int points;
    private String processType;//处理类型

    /**
     * Same long form as createDate, and this class does no conversion on it either.
     */
    private long receiveDate;//委托时间
    private String recoilFlag;//退机确认标识
    private String serviceType;//业务类型
    private String serviceTypeName;//业务类型名称
    private String spec;//机型编号
    private String specLabel;//机型编号描述
    private String stageStatus;//机器状态
    private String stageStatusName;//机器状态名称
    private String status;//状态


    public String getBackFlag() {
        return backFlag;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBug() {
        return bug;
    }

    public String getColor() {
        return color;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getIsAllot() {
        return isAllot;
    }

    /**
     * Builds the label from up to three parts in a fixed order, using TextUtils.isEmpty so that a
     * null or empty part is skipped rather than printed as "null"; the result is never null and is
     * "" when all three parts are empty.
     */
    public String getNameSpecColor(){
        // Starting from "" rather than null lets the appends below work without a "null" prefix
        // when goodsName is skipped.
        String name = "";
        if(!TextUtils.isEmpty(goodsName))//售后机型名称
            name = goodsName;
        // Each later part always gets two leading spaces, even when goodsName was skipped, so
        // goodsName empty, specLabel "S", colorLabel "Red" gives "  S  Red", while goodsName "X",
        // specLabel empty, colorLabel "Red" gives "X  Red".
        if(!TextUtils.isEmpty(specLabel))//机型编号名称
            name += "  "+specLabel;
        if(!TextUtils.isEmpty(colorLabel))//颜色编号名称
            name += "  "+colorLabel;
        return name;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public int getPoints() {
        return points;
    }

    public String getProcessType() {
        return processType;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public String getRecoilFlag() {
        return recoilFlag;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getStageStatus() {
        return stageStatus;
    }

    public String getStageStatusName() {
        return stageStatusName;
    }

    public String getStatus() {
        return status;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBug(String bug) {
        this.bug = bug;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public void setCreateDate(long createDate) {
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

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsAllot(String isAllot) {
        this.isAllot = isAllot;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setRecoilFlag(String recoilFlag) {
        this.recoilFlag = recoilFlag;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setStageStatus(String stageStatus) {
        this.stageStatus = stageStatus;
    }

    public void setStageStatusName(String stageStatusName) {
        this.stageStatusName = stageStatusName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
