/*
 * Carries one Shfw Qx record as a mutable bean. Every field is private, read through a getter and
 * replaced through a setter with no checks, so values stay exactly as set. The fields fall into
 * groups that share suffixes: the back and hands groups each have Color, Date, GoodsId, GoodsName,
 * Id, Imei, Name and Remarks, and the handle group has Date, Id, Name and Remarks. getNameSpec is
 * the only derived value; it joins goodsName and specLabel for display. RetShfwQxList wraps one
 * instance, and RetShfwSaveItem repeats the back, handle and hands fields with matching names and
 * types.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String and the list
 * null, qty at 0 and totalPrice at 0.0 until a setter runs.
 */
public class RetShfwQxData {

    /**
     * The eight back fields mirror the eight hands fields one for one by suffix, so a field added
     * to either group needs its twin in the other.
     */
    private String backColor;
    private String backDate;
    private String backGoodsId;
    private String backGoodsName;
    private String backId;
    private String backImei;
    private String backName;
    private String backRemarks;
    private String billId;
    private String bug;
    private String color;
    /**
     * Holds RetColorItems elements and stays null until setColorItems runs, so code that iterates
     * it must check for null first.
     */
    private List<RetColorItems> colorItems;
    private String createDate;
    private String createId;
    private String createName;
    private String customerId;
    private String customerName;
    private String customerPhone;
    private String customerServiceCode;
    private String goodsId;
    private String goodsName;
    /**
     * The handle group has only Date, Id, Name and Remarks, with none of the goods, colour or Imei
     * fields that the back and hands groups carry.
     */
    private String handleDate;
    private String handleId;
    private String handleName;
    private String handleRemarks;
    private String handsColor;
    private String handsDate;
    private String handsGoodsId;
    private String handsGoodsName;
    private String handsId;
    private String handsImei;
    private String handsName;
    private String handsRemarks;
    private String imei;
    /**
     * isAbrasion and isReplace are kept as Strings, not booleans, so a test of them compares text,
     * and an unset value reads null rather than false.
     */
    private String isAbrasion;
    private String isReplace;
    private String officeId;
    private String officeName;
    /**
     * qty is an int here, while RetTcData keeps its qty as a double; when unset, it reads 0.
     */
    private int qty;
    private String remarks;
    private String serviceType;
    private String spec;
    private String specLabel;
    /**
     * status and switchFlag are free Strings, and nothing in this class limits them to a fixed set
     * of values.
     */
    private String status;
    private String summary;
    private String switchFlag;
    /**
     * totalPrice is a double, so the amount is stored in binary floating point; an unset price
     * reads 0.0, which looks the same as a real zero price.
     */
    private double totalPrice;
    private String unitsName;

    public String getBackColor() {
        return backColor;
    }

    public String getBackDate() {
        return backDate;
    }

    public String getBackGoodsId() {
        return backGoodsId;
    }

    public String getBackGoodsName() {
        return backGoodsName;
    }

    public String getBackId() {
        return backId;
    }

    public String getBackImei() {
        return backImei;
    }

    public String getBackName() {
        return backName;
    }

    public String getBackRemarks() {
        return backRemarks;
    }

    public String getBillId() {
        return billId;
    }

    public String getBug() {
        return bug;
    }

    public String getColor() {
        return color;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this object's list.
     */
    public List<RetColorItems> getColorItems() {
        return colorItems;
    }

    public String getCreateDate() {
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

    public String getCustomerServiceCode() {
        return customerServiceCode;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getHandleId() {
        return handleId;
    }

    public String getHandleName() {
        return handleName;
    }

    public String getHandleRemarks() {
        return handleRemarks;
    }

    public String getHandsColor() {
        return handsColor;
    }

    public String getHandsDate() {
        return handsDate;
    }

    public String getHandsGoodsId() {
        return handsGoodsId;
    }

    public String getHandsGoodsName() {
        return handsGoodsName;
    }

    public String getHandsId() {
        return handsId;
    }

    public String getHandsImei() {
        return handsImei;
    }

    public String getHandsName() {
        return handsName;
    }

    public String getHandsRemarks() {
        return handsRemarks;
    }

    public String getImei() {
        return imei;
    }

    public String getIsAbrasion() {
        return isAbrasion;
    }

    public String getIsReplace() {
        return isReplace;
    }

    /**
     * Builds the display label from two optional parts. For example, goodsName "Phone" with
     * specLabel "Black" gives "Phone  Black" with two spaces. A null or empty goodsName with
     * specLabel "Black" gives "  Black" with the leading spaces kept, and both unset give "". The
     * result is never null, and it is rebuilt on each call, so later setGoodsName or setSpecLabel
     * calls show up at once.
     */
    public String getNameSpec() {
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec += goodsName;
        }
        if (!TextUtils.isEmpty(specLabel)) {
            // The two-space separator is added only when specLabel is present, so a name with no
            // spec gets no trailing spaces.
            nameSpec += "  " + specLabel;
        }
        return nameSpec;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public int getQty() {
        return qty;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getServiceType() {//业务类型
        return serviceType;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getSwitchFlag() {
        return switchFlag;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUnitsName() {
        return unitsName;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public void setBackDate(String backDate) {
        this.backDate = backDate;
    }

    public void setBackGoodsId(String backGoodsId) {
        this.backGoodsId = backGoodsId;
    }

    public void setBackGoodsName(String backGoodsName) {
        this.backGoodsName = backGoodsName;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public void setBackImei(String backImei) {
        this.backImei = backImei;
    }

    public void setBackName(String backName) {
        this.backName = backName;
    }

    public void setBackRemarks(String backRemarks) {
        this.backRemarks = backRemarks;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBug(String bug) {
        this.bug = bug;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Stores the caller's reference, so later changes to that list are seen here; passing null
     * clears it.
     */
    public void setColorItems(List<RetColorItems> colorItems) {
        this.colorItems = colorItems;
    }

    public void setCreateDate(String createDate) {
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

    public void setCustomerServiceCode(String customerServiceCode) {
        this.customerServiceCode = customerServiceCode;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The next getNameSpec call picks up the new name, because the label is not cached.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public void setHandleRemarks(String handleRemarks) {
        this.handleRemarks = handleRemarks;
    }

    public void setHandsColor(String handsColor) {
        this.handsColor = handsColor;
    }

    public void setHandsDate(String handsDate) {
        this.handsDate = handsDate;
    }

    public void setHandsGoodsId(String handsGoodsId) {
        this.handsGoodsId = handsGoodsId;
    }

    public void setHandsGoodsName(String handsGoodsName) {
        this.handsGoodsName = handsGoodsName;
    }

    public void setHandsId(String handsId) {
        this.handsId = handsId;
    }

    public void setHandsImei(String handsImei) {
        this.handsImei = handsImei;
    }

    public void setHandsName(String handsName) {
        this.handsName = handsName;
    }

    public void setHandsRemarks(String handsRemarks) {
        this.handsRemarks = handsRemarks;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsAbrasion(String isAbrasion) {
        this.isAbrasion = isAbrasion;
    }

    public void setIsReplace(String isReplace) {
        this.isReplace = isReplace;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    /**
     * Accepts any int, including zero and negatives; no range is enforced.
     */
    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * getNameSpec shows specLabel, not spec, so setting only spec leaves the displayed label
     * unchanged.
     */
    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSwitchFlag(String switchFlag) {
        this.switchFlag = switchFlag;
    }

    /**
     * Stores the price as given; nothing in this class ties it to qty.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitsName(String unitsName) {
        this.unitsName = unitsName;
    }
}
