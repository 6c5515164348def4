/*
 * Holds a flat set of text fields, each read and written through a plain getter and setter pair
 * that stores or returns the value without checks or conversion. Every field is a String, so
 * values that look numeric or date-like, such as the price, point and date fields, stay as text
 * and any parsing is left to the caller. Fields start as null until set. Nothing ties one field to
 * another except getNameSpec, which builds a display string from goodsName and specLabel. The
 * class is Serializable, so an instance can be written and read back with Java object
 * serialization.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written with the old shape then fail to deserialize
 * with InvalidClassException.
 */
public class OrderPostData implements Serializable {
    private String couponName;
    private String couponId;
    private String customerPhone;
    /**
     * Stored as a single String even though the name is plural. No splitting or joining happens in
     * this class, so whoever sets it decides any separator format.
     */
    private String goodsIds;
    private String goodsIdsTagName;
    private String confirmName;
    private String receiptBillCode;
    private String receiptCode;
    private String createDate2;
    /**
     * Separate from createId, so setting one leaves the other untouched. The same holds for
     * salesType and salesTypes, and for goodsType and goodsTypeIds.
     */
    private String createIds;
    private String status;
    private String recoilFlag;
    private String goodsType;
    /**
     * Read by getNameSpec for the display string. The spec field is not used there, so setting
     * only spec leaves the spec part out of that string.
     */
    private String specLabel;
    private String createIdTagName;
    private String officeName;
    private String billType;
    /**
     * createDate, createDate1 and createDate2 are three independent strings that no code here
     * compares or orders. confirmDate, confirmDate1 and confirmDate2 are handled the same way.
     */
    private String createDate;
    /**
     * Prices are kept as text, so an empty string and null are both possible. A value like 12.50
     * is returned exactly as set, with no rounding or reformatting.
     */
    private String startSumPrice;
    private String salesType;
    private String startPoint;
    private String spec;
    private String confirmDate1;
    private String officeId;
    private String confirmId;
    private String billCode;
    private String createName;
    private String confirmDate2;
    private String endPrice;
    private String customerId;
    private String id;
    private String officeIdTagName;
    private String warehouseName;
    private String goodsName;
    private String startPrice;
    private String year;
    private String goodsTypeIds;
    private String endSumPrice;
    private String confirmDate;
    private String customerName;
    private String warehouseId;
    private String endPoint;
    private String actionType;
    private String createDate1;
    private String createId;
    private String receiptType;
    private String salesTypes;
    private String dealingsUnitsName;
    private String dealingsUnitsId;

    public String getActionType() {
        return actionType;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillType() {
        return billType;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public String getConfirmDate1() {
        return confirmDate1;
    }

    public String getConfirmDate2() {
        return confirmDate2;
    }

    public String getConfirmId() {
        return confirmId;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateDate1() {
        return createDate1;
    }

    public String getCreateDate2() {
        return createDate2;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateIdTagName() {
        return createIdTagName;
    }

    public String getCreateIds() {
        return createIds;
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

    public String getDealingsUnitsId() {
        return dealingsUnitsId;
    }

    public String getDealingsUnitsName() {
        return dealingsUnitsName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public String getEndSumPrice() {
        return endSumPrice;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public String getGoodsIdsTagName() {
        return goodsIdsTagName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsTypeIds() {
        return goodsTypeIds;
    }

    public String getId() {
        return id;
    }

    /**
     * Starts from an empty string and takes goodsName when TextUtils.isEmpty finds it neither null
     * nor zero length. It then appends two spaces and specLabel when that is non-empty. For
     * goodsName Tea and specLabel 500g the result is Tea  500g. With goodsName null it is two
     * spaces then 500g, and with both null or empty it is the empty string, so the method never
     * returns null. A value made only of spaces counts as non-empty and is kept.
     */
    public String getNameSpec(){
        String name ="";
        if (!TextUtils.isEmpty(goodsName)){
            name = goodsName;
        }
        if (!TextUtils.isEmpty(specLabel)){
            name=name+"  "+specLabel;
        }
        return name;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeIdTagName() {
        return officeIdTagName;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getReceiptBillCode() {
        return receiptBillCode;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getRecoilFlag() {
        return recoilFlag;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getSalesTypes() {
        return salesTypes;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public String getStartSumPrice() {
        return startSumPrice;
    }

    public String getStatus() {
        return status;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getYear() {
        return year;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmDate1(String confirmDate1) {
        this.confirmDate1 = confirmDate1;
    }

    public void setConfirmDate2(String confirmDate2) {
        this.confirmDate2 = confirmDate2;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateDate1(String createDate1) {
        this.createDate1 = createDate1;
    }

    public void setCreateDate2(String createDate2) {
        this.createDate2 = createDate2;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateIdTagName(String createIdTagName) {
        this.createIdTagName = createIdTagName;
    }

    public void setCreateIds(String createIds) {
        this.createIds = createIds;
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

    public void setDealingsUnitsId(String dealingsUnitsId) {
        this.dealingsUnitsId = dealingsUnitsId;
    }

    public void setDealingsUnitsName(String dealingsUnitsName) {
        this.dealingsUnitsName = dealingsUnitsName;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public void setEndSumPrice(String endSumPrice) {
        this.endSumPrice = endSumPrice;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    public void setGoodsIdsTagName(String goodsIdsTagName) {
        this.goodsIdsTagName = goodsIdsTagName;
    }

    /**
     * Changes the first part of getNameSpec's result on its next call, because that string is
     * built fresh each time and not cached.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsTypeIds(String goodsTypeIds) {
        this.goodsTypeIds = goodsTypeIds;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeIdTagName(String officeIdTagName) {
        this.officeIdTagName = officeIdTagName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setReceiptBillCode(String receiptBillCode) {
        this.receiptBillCode = receiptBillCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setRecoilFlag(String recoilFlag) {
        this.recoilFlag = recoilFlag;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public void setSalesTypes(String salesTypes) {
        this.salesTypes = salesTypes;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * Passing null or an empty string drops both the label and its two-space separator from
     * getNameSpec.
     */
    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setStartPoint(String startPoint) {
        this.startPoint = startPoint;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public void setStartSumPrice(String startSumPrice) {
        this.startSumPrice = startSumPrice;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Stored as given with no range or format check, so any text, including null, is accepted.
     */
    public void setYear(String year) {
        this.year = year;
    }
}
