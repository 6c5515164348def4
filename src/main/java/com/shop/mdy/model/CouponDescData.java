/*
 * Mutable holder for one coupon record tied to a sale, a customer and goods, with exactly one
 * getter and one setter per field and no other logic, validation or conversion. Values go in
 * through the setters and come back out unchanged through the getters, so whatever fills the
 * object decides every value. Unset String fields read as null and unset numeric fields read as
 * zero, so an unset amount looks the same as a real zero. The class declares no interfaces and no
 * equals or hashCode, so two instances compare by identity only.
 */
package com.shop.mdy.model;

/**
 * 做单优惠劵使用
 * */

public class CouponDescData {

    /**
     * The first three fields are declared here and the rest further down, below the getters. Java
     * lets a method use a field declared later in the class, so moving these declarations does not
     * change behaviour.
     */
    private String actionType;
    private String activityId;
    private String backFlag;

    /**
     * Returns the stored value as set, or null if the setter was never called; the same holds for
     * every String getter in this class.
     */
    public String getActionType() {
        return actionType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getBackFlag() {
        return backFlag;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    /**
     * createDate is a long, while confirmDate, endDate and updateDate are Strings, so code that
     * compares or sorts these dates must convert them separately. It reads 0 until it is set.
     */
    public long getCreateDate() {
        return createDate;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * discountsPrice, qty, tempBalance and totalPrice are doubles that default to 0.0. As binary
     * floating-point values, a sum such as 0.1 + 0.2 reads back as 0.30000000000000004, so money
     * totals built from them may need rounding before display or comparison.
     */
    public double getDiscountsPrice() {
        return discountsPrice;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    /**
     * idList is a single String, not a collection, so any list it carries is packed into that one
     * value by whoever sets it.
     */
    public String getIdList() {
        return idList;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPricesetType() {
        return pricesetType;
    }

    public String getPrintImei() {
        return printImei;
    }

    /**
     * qty is a double, so fractional quantities such as 1.5 can be stored; nothing here limits it
     * to whole or positive numbers.
     */
    public double getQty() {
        return qty;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSoldCode() {
        return soldCode;
    }

    public String getSoldId() {
        return soldId;
    }

    public String getSoldItemId() {
        return soldItemId;
    }

    public String getSoldType() {
        return soldType;
    }

    public String getSummary() {
        return summary;
    }

    public double getTempBalance() {
        return tempBalance;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public String getWxCouponUse() {
        return wxCouponUse;
    }

    public int getYear() {
        return year;
    }

    private String companyCode;

    private String confirmDate;
    private String couponCode;
    private String couponType;
    private String couponTypeName;
    private long createDate;
    private String createId;
    private String createName;
    private String customerMobile;
    private String customerName;
    private String delFlag;
    private double discountsPrice;
    private String endDate;
    private String fullpinyin;
    private String goodsId;
    private String goodsType;
    private String id;
    private String idList;
    private String pinyin;
    private String pricesetType;
    private String printImei;
    private double qty;
    private String remarks;
    private String soldCode;
    private String soldId;
    private String soldItemId;
    private String soldType;
    private String summary;
    private double tempBalance;
    private double totalPrice;
    private String updateDate;
    private String updateId;
    private String updateName;
    private String wxCouponUse;
    private int year;

    /**
     * Setters assign the argument directly with no checks. Null, empty, negative or repeated
     * values are all stored as given, and a later call overwrites the earlier value.
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    /**
     * Takes a long, so a date held as a String must be parsed before this call; an int argument is
     * widened automatically.
     */
    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Accepts any double, including negatives, NaN and infinity, because no range check is made.
     */
    public void setDiscountsPrice(double discountsPrice) {
        this.discountsPrice = discountsPrice;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the whole String as given; its contents are not split or parsed here.
     */
    public void setIdList(String idList) {
        this.idList = idList;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPricesetType(String pricesetType) {
        this.pricesetType = pricesetType;
    }

    public void setPrintImei(String printImei) {
        this.printImei = printImei;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSoldCode(String soldCode) {
        this.soldCode = soldCode;
    }

    public void setSoldId(String soldId) {
        this.soldId = soldId;
    }

    public void setSoldItemId(String soldItemId) {
        this.soldItemId = soldItemId;
    }

    public void setSoldType(String soldType) {
        this.soldType = soldType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTempBalance(double tempBalance) {
        this.tempBalance = tempBalance;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public void setWxCouponUse(String wxCouponUse) {
        this.wxCouponUse = wxCouponUse;
    }

    /**
     * Any int is stored, including 0 or a negative value; no calendar check is made.
     */
    public void setYear(int year) {
        this.year = year;
    }

}
