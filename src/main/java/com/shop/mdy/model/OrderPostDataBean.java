/*
 * Holds one large, flat record of mutable private fields that callers fill and read through plain
 * getters and setters. No setter validates, defaults, converts or updates another field, so the
 * values stay exactly as callers supplied them. Most values, including amounts, quantities, dates
 * and flags, are kept as Strings, which leaves all parsing and formatting to the calling code.
 * Nested records and line lists are held as references to other bean types. The one derived value,
 * getNameSpecColor, builds a display string from three fields each time it is called and never
 * stores it.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import com.xys.libzxing.zxing.utils.CustomerRecordListBean;
import com.xys.libzxing.zxing.utils.ItemsBean;

import java.io.Serializable;
import java.util.List;

/**
 * The class implements Serializable without declaring serialVersionUID, so the runtime computes
 * the version from the class's shape. Adding, removing or retyping any field below changes that
 * value, and a stream written before the change then fails to read back with
 * InvalidClassException. No field is transient, so serializing an instance walks every non-null
 * reference. The nested beans and the List implementations stored here must therefore be
 * serializable at run time, or writeObject throws NotSerializableException.
 */
public class OrderPostDataBean implements Serializable {
    /**
     * No constructor is declared, so a new instance starts with every String, List and object
     * field null, the four double fields at 0.0 and points at 0. A caller reading a field it never
     * set gets those defaults back.
     */
    private String actionType;
    private String backFlag;
    private String batchImeiCodeList;
    /**
     * This holds whatever List reference setBiItems last received and stays null until then, so
     * code that iterates getBiItems has to check for null first.
     */
    private List<BiItemsBean> biItems;
    private String billCode;
    private String billId;
    private String billType;
    private String browser;
    private String bug;
    private String businessPriceDate;
    private String businessProcesList;
    private String businessProcess;
    /**
     * Like costPrice, totalPrice, unitPrice and the quantity fields, this is typed String. Nothing
     * here checks that it parses as a number, so any caller doing arithmetic must handle null,
     * empty or malformed text itself.
     */
    private String cash;
    private String changeQty;
    private String changeType;
    private String changeTypeName;
    /**
     * color and spec are stored separately from colorLabel and specLabel. getNameSpecColor reads
     * only the two label fields, so setting color or spec alone leaves the display name unchanged.
     */
    private String color;
    private String colorLabel;
    private String companyCode;
    /**
     * confirmDate and confirmDate2 are independent fields, and writing one never updates the
     * other. The same holds for createDate and createDate2, and for handleDate and handleDateV2.
     */
    private String confirmDate;
    private String confirmDate2;
    private String confirmId;
    private String confirmName;
    private String confirmer;
    private String costPrice;
    /**
     * Unlike most amount-like fields here, this is a primitive double, so it cannot be null. An
     * unset value reads as 0.0 and can't be told apart from a real zero, and giveCostTotalPrice,
     * grossProfitBalanceAmount and grossprofit behave the same way.
     */
    private double costTotalPrice;
    private String couponId;
    private String couponName;
    private String couponSum;
    private String couponType;
    private String couponTypeName;
    /**
     * CouponUse is a type of the same package, since no import brings it in. Only the reference is
     * stored, so changes made through the object that getCouponUse returns show up in this
     * instance.
     */
    private CouponUse couponUse;
    private String createDate;
    private String createDate2;
    private String createId;
    private String createIds;
    private String createName;
    private String customerId;
    private String customerMobile;
    private String customerName;
    private String customerPhone;
    /**
     * The element type comes from the imported com.xys.libzxing.zxing.utils package, as does
     * ItemsBean, which item, items and soldItems use.
     */
    private List<CustomerRecordListBean> customerRecordList;
    private String dealingsUnitsId;
    private String dealingsUnitsName;
    private String delFlag;
    private String endDate;
    private String fullpinyin;
    private double giveCostTotalPrice;
    /**
     * goodsId and goodsIds are separate fields, and nothing here keeps them consistent. The plural
     * one is a single String, not a list, so any splitting of it is left to callers.
     */
    private String goodsId;
    private String goodsIds;
    /**
     * goodsName is the first of the three inputs to getNameSpecColor, which skips it when it is
     * null or empty.
     */
    private String goodsName;
    private String goodsNames;
    private String goodsTypeIds;
    private String goodsTypeList;
    private String goodsTypeNames;
    private double grossProfitBalanceAmount;
    private double grossprofit;
    private String handleDate;
    private String handleDateV2;
    private String handleId;
    private String handleName;
    private String id;
    private String idList;
    private ImSoldOrder imSoldOrder;
    private String imei;
    private String imeiBillList;
    private String imeiCodeList;
    private String imeiCodes;
    private String imeiCodesReplace;
    private String incomePrice;
    private String isPaid;
    private String isReplace;
    private String isSalesNotStock;
    private String isSamePrice;
    /**
     * This single ItemsBean is kept apart from the items and soldItems lists, and setting it does
     * not add it to either list.
     */
    private ItemsBean item;
    private List<ItemsBean> items;
    private String itemsIds;
    private String messageList;
    private String newUser;
    private String officeId;
    private OfficeInfo officeInfo;
    private String officeName;
    private String oldId;
    private String oldItemsIds;
    private String ownType;
    private String ownTypeName;
    private String paymentMode;
    private String paymentModeName;
    private String paymentPrice;
    private String physinventoryList;
    private String pinyin;
    private String planItems;
    private String planItemsUpdate;
    /**
     * Being an int, points defaults to 0 and has no unset state, unlike the String fields, which
     * stay null until set.
     */
    private int points;
    private String priceData;
    private String printExplain;
    private String printImei;
    private String processType;
    private String provideFlag;
    private String receiptCode;
    private String receiptItem;
    private String receiptList;
    private String receiptQty;
    private String receiptType;
    private String receivablePrice;
    private String receiveDate;
    private String receivePrice;
    private String receiveStutas;
    private String recoilFlag;
    private String recoilStatus;
    private String redRecoilId;
    /**
     * The redRecoil fields are a separate set from confirmDate, createDate and their id and name
     * fields above, and setting one group leaves the other untouched.
     */
    private String redRecoilRemarks;
    private String redRecoilconfirmDate;
    private String redRecoilconfirmId;
    private String redRecoilconfirmer;
    private String redRecoilcreateDate;
    private String redRecoilcreateId;
    private String redRecoilcreateName;
    private String remarks;
    private String restQty;
    private String restSmsQty;
    private String rpList;
    private String salaryDetailsList;
    /**
     * saler1 with salerId1 and saler2 with salerId2 form two separate pairs. Nothing here ties a
     * name to its id, so updating one of them leaves the other as it was.
     */
    private String saler1;
    private String saler2;
    private String salerId1;
    private String salerId2;
    private String salesType;
    private String sdItems;
    private String securityReceiveStutas;
    private String sendQty;
    private String sendTemplate;
    private String sendTemplateType;
    private String serviceType;
    private String serviceTypeName;
    private String sex;
    private String shareImgUrl;
    private String soldChannel;
    private String soldCode;
    private String soldItem;
    /**
     * This is a list of ItemsBean, whereas soldItem above is a String, and neither is derived from
     * the other.
     */
    private List<ItemsBean> soldItems;
    private String soldList;
    private String soldType;
    private String spec;
    /**
     * specLabel is the second part of getNameSpecColor's output, placed after goodsName.
     */
    private String specLabel;
    private String stageStatus;
    private String stageStatusName;
    private String status;
    private String summary;
    private String takeBackFlag;
    private TemplateParam templateParam;
    /**
     * The timestamp is kept as text, and nothing in this class fills it in automatically, so it is
     * null unless a caller sets it.
     */
    private String timeStamp;
    private String totalPrice;
    private String totalQty;
    private String unitPrice;
    private Units units;
    private String updateDate;
    private String updateId;
    private String updateName;
    private String useFlag;
    private String visitPlan;
    private String visitPlanList;
    /**
     * Like the other List fields, this stays null until its setter is called, and it holds the
     * caller's list itself rather than a copy.
     */
    private List<WagesItems> wagesItems;
    private String warehouseId;
    private String warehouseName;

    /**
     * The getters here return the field as stored, with no defaulting or trimming, so a value that
     * was never set comes back null.
     */
    public String getActionType() {
        return actionType;
    }

    public String getBackFlag() {
        return backFlag;
    }

    public String getBatchImeiCodeList() {
        return batchImeiCodeList;
    }

    /**
     * This returns the live list, not a copy, so adding to or removing from the returned list
     * changes this bean's contents directly.
     */
    public List<BiItemsBean> getBiItems() {
        return biItems;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillType() {
        return billType;
    }

    public String getBrowser() {
        return browser;
    }

    public String getBug() {
        return bug;
    }

    public String getBusinessPriceDate() {
        return businessPriceDate;
    }

    public String getBusinessProcesList() {
        return businessProcesList;
    }

    public String getBusinessProcess() {
        return businessProcess;
    }

    public String getCash() {
        return cash;
    }

    public String getChangeQty() {
        return changeQty;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getChangeTypeName() {
        return changeTypeName;
    }

    public String getColor() {
        return color;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getConfirmDate() {
        return confirmDate;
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

    public String getConfirmer() {
        return confirmer;
    }

    public String getCostPrice() {
        return costPrice;
    }

    /**
     * The result is 0.0 both when the field was never set and when it was explicitly set to zero.
     */
    public double getCostTotalPrice() {
        return costTotalPrice;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponSum() {
        return couponSum;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public CouponUse getCouponUse() {
        return couponUse;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreateDate2() {
        return createDate2;
    }

    public String getCreateId() {
        return createId;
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

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    /**
     * Elements of the returned list are shared with whatever code built it, so editing a
     * CustomerRecordListBean from here also changes it for that code.
     */
    public List<CustomerRecordListBean> getCustomerRecordList() {
        return customerRecordList;
    }

    public String getDealingsUnitsId() {
        return dealingsUnitsId;
    }

    public String getDealingsUnitsName() {
        return dealingsUnitsName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    public double getGiveCostTotalPrice() {
        return giveCostTotalPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsIds() {
        return goodsIds;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNames() {
        return goodsNames;
    }

    public String getGoodsTypeIds() {
        return goodsTypeIds;
    }

    public String getGoodsTypeList() {
        return goodsTypeList;
    }

    public String getGoodsTypeNames() {
        return goodsTypeNames;
    }

    public double getGrossProfitBalanceAmount() {
        return grossProfitBalanceAmount;
    }

    public double getGrossprofit() {
        return grossprofit;
    }

    public String getHandleDate() {
        return handleDate;
    }

    public String getHandleDateV2() {
        return handleDateV2;
    }

    public String getHandleId() {
        return handleId;
    }

    public String getHandleName() {
        return handleName;
    }

    public String getId() {
        return id;
    }

    public String getIdList() {
        return idList;
    }

    public ImSoldOrder getImSoldOrder() {
        return imSoldOrder;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiBillList() {
        return imeiBillList;
    }

    public String getImeiCodeList() {
        return imeiCodeList;
    }

    public String getImeiCodes() {
        return imeiCodes;
    }

    public String getImeiCodesReplace() {
        return imeiCodesReplace;
    }

    public String getIncomePrice() {
        return incomePrice;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getIsReplace() {
        return isReplace;
    }

    public String getIsSalesNotStock() {
        return isSalesNotStock;
    }

    public String getIsSamePrice() {
        return isSamePrice;
    }

    /**
     * This may return null even when items holds entries, because item and the lists are filled
     * independently.
     */
    public ItemsBean getItem() {
        return item;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getItemsIds() {
        return itemsIds;
    }

    public String getMessageList() {
        return messageList;
    }

    /**
     * Builds the display text on each call from goodsName, specLabel and colorLabel in that order,
     * skipping any part that TextUtils.isEmpty reports as null or zero-length. Two spaces go
     * before the second and third parts. For example, "Phone", "128G" and "Black" give "Phone
     * 128G  Black". The result is never null, and with all three parts empty it is "".
     */
    public String getNameSpecColor() {
        // Starting from "" rather than null keeps the result non-null and stops += from producing
        // the text "null" at the front.
        String name = "";
        // TextUtils.isEmpty is true for null and for "" but false for whitespace, so a goodsName
        // of " " is still appended.
        if (!TextUtils.isEmpty(goodsName)) {
            name += goodsName;
        }
        if (!TextUtils.isEmpty(specLabel)) {
            // The separator is added together with its part, so a skipped part leaves no doubled
            // gap. It does not depend on whether anything came before it, though: an empty
            // goodsName with specLabel "128G" yields "  128G" with two leading spaces.
            name += "  " + specLabel;
        }
        if (!TextUtils.isEmpty(colorLabel)) {
            // With no spec, "Phone", null and "Black" give "Phone  Black", because only the
            // colour's own two-space prefix is added.
            name += "  " + colorLabel;
        }
        // Because this uses android.text.TextUtils, it needs the Android framework at run time. In
        // a plain JVM unit test, the stub android.jar throws unless the test setup supplies
        // TextUtils.
        return name;
    }

    public String getNewUser() {
        return newUser;
    }

    public String getOfficeId() {
        return officeId;
    }

    public OfficeInfo getOfficeInfo() {
        return officeInfo;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOldId() {
        return oldId;
    }

    public String getOldItemsIds() {
        return oldItemsIds;
    }

    public String getOwnType() {
        return ownType;
    }

    public String getOwnTypeName() {
        return ownTypeName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public String getPaymentPrice() {
        return paymentPrice;
    }

    public String getPhysinventoryList() {
        return physinventoryList;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPlanItems() {
        return planItems;
    }

    public String getPlanItemsUpdate() {
        return planItemsUpdate;
    }

    /**
     * Returns 0 both when points was never set and when it was set to zero.
     */
    public int getPoints() {
        return points;
    }

    public String getPriceData() {
        return priceData;
    }

    public String getPrintExplain() {
        return printExplain;
    }

    public String getPrintImei() {
        return printImei;
    }

    public String getProcessType() {
        return processType;
    }

    public String getProvideFlag() {
        return provideFlag;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public String getReceiptItem() {
        return receiptItem;
    }

    public String getReceiptList() {
        return receiptList;
    }

    public String getReceiptQty() {
        return receiptQty;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public String getReceivablePrice() {
        return receivablePrice;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public String getReceivePrice() {
        return receivePrice;
    }

    public String getReceiveStutas() {
        return receiveStutas;
    }

    public String getRecoilFlag() {
        return recoilFlag;
    }

    public String getRecoilStatus() {
        return recoilStatus;
    }

    public String getRedRecoilId() {
        return redRecoilId;
    }

    public String getRedRecoilRemarks() {
        return redRecoilRemarks;
    }

    public String getRedRecoilconfirmDate() {
        return redRecoilconfirmDate;
    }

    public String getRedRecoilconfirmId() {
        return redRecoilconfirmId;
    }

    public String getRedRecoilconfirmer() {
        return redRecoilconfirmer;
    }

    public String getRedRecoilcreateDate() {
        return redRecoilcreateDate;
    }

    public String getRedRecoilcreateId() {
        return redRecoilcreateId;
    }

    public String getRedRecoilcreateName() {
        return redRecoilcreateName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRestQty() {
        return restQty;
    }

    public String getRestSmsQty() {
        return restSmsQty;
    }

    public String getRpList() {
        return rpList;
    }

    public String getSalaryDetailsList() {
        return salaryDetailsList;
    }

    public String getSaler1() {
        return saler1;
    }

    public String getSaler2() {
        return saler2;
    }

    public String getSalerId1() {
        return salerId1;
    }

    public String getSalerId2() {
        return salerId2;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getSdItems() {
        return sdItems;
    }

    public String getSecurityReceiveStutas() {
        return securityReceiveStutas;
    }

    public String getSendQty() {
        return sendQty;
    }

    public String getSendTemplate() {
        return sendTemplate;
    }

    public String getSendTemplateType() {
        return sendTemplateType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getSex() {
        return sex;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getSoldChannel() {
        return soldChannel;
    }

    public String getSoldCode() {
        return soldCode;
    }

    public String getSoldItem() {
        return soldItem;
    }

    /**
     * Like the other List getters, this may return null if setSoldItems was never called or was
     * passed null.
     */
    public List<ItemsBean> getSoldItems() {
        return soldItems;
    }

    public String getSoldList() {
        return soldList;
    }

    public String getSoldType() {
        return soldType;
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

    public String getSummary() {
        return summary;
    }

    public String getTakeBackFlag() {
        return takeBackFlag;
    }

    public TemplateParam getTemplateParam() {
        return templateParam;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    /**
     * Returns the shared Units reference, so changes made to it are visible to every holder of
     * this bean.
     */
    public Units getUnits() {
        return units;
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

    public String getUseFlag() {
        return useFlag;
    }

    public String getVisitPlan() {
        return visitPlan;
    }

    public String getVisitPlanList() {
        return visitPlanList;
    }

    public List<WagesItems> getWagesItems() {
        return wagesItems;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    /**
     * The setters here assign without checks. null, empty and any other text are accepted as
     * given, and a later call simply overwrites the earlier value.
     */
    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setBatchImeiCodeList(String batchImeiCodeList) {
        this.batchImeiCodeList = batchImeiCodeList;
    }

    /**
     * This keeps the caller's list reference, so the caller and this bean share one list from here
     * on, and later edits by either are seen by both.
     */
    public void setBiItems(List<BiItemsBean> biItems) {
        this.biItems = biItems;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public void setBug(String bug) {
        this.bug = bug;
    }

    public void setBusinessPriceDate(String businessPriceDate) {
        this.businessPriceDate = businessPriceDate;
    }

    public void setBusinessProcesList(String businessProcesList) {
        this.businessProcesList = businessProcesList;
    }

    public void setBusinessProcess(String businessProcess) {
        this.businessProcess = businessProcess;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public void setChangeQty(String changeQty) {
        this.changeQty = changeQty;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public void setChangeTypeName(String changeTypeName) {
        this.changeTypeName = changeTypeName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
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

    public void setConfirmer(String confirmer) {
        this.confirmer = confirmer;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * Accepts any double, including negative values, NaN and infinities, and nothing clamps or
     * rounds it.
     */
    public void setCostTotalPrice(double costTotalPrice) {
        this.costTotalPrice = costTotalPrice;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponSum(String couponSum) {
        this.couponSum = couponSum;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public void setCouponUse(CouponUse couponUse) {
        this.couponUse = couponUse;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateDate2(String createDate2) {
        this.createDate2 = createDate2;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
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

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * Passing null clears the list, after which getCustomerRecordList returns null rather than an
     * empty list.
     */
    public void setCustomerRecordList(List<CustomerRecordListBean> customerRecordList) {
        this.customerRecordList = customerRecordList;
    }

    public void setDealingsUnitsId(String dealingsUnitsId) {
        this.dealingsUnitsId = dealingsUnitsId;
    }

    public void setDealingsUnitsName(String dealingsUnitsName) {
        this.dealingsUnitsName = dealingsUnitsName;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    public void setGiveCostTotalPrice(double giveCostTotalPrice) {
        this.giveCostTotalPrice = giveCostTotalPrice;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsIds(String goodsIds) {
        this.goodsIds = goodsIds;
    }

    /**
     * Changing this changes the next getNameSpecColor result at once, since that string is rebuilt
     * on every call and never cached.
     */
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNames(String goodsNames) {
        this.goodsNames = goodsNames;
    }

    public void setGoodsTypeIds(String goodsTypeIds) {
        this.goodsTypeIds = goodsTypeIds;
    }

    public void setGoodsTypeList(String goodsTypeList) {
        this.goodsTypeList = goodsTypeList;
    }

    public void setGoodsTypeNames(String goodsTypeNames) {
        this.goodsTypeNames = goodsTypeNames;
    }

    public void setGrossProfitBalanceAmount(double grossProfitBalanceAmount) {
        this.grossProfitBalanceAmount = grossProfitBalanceAmount;
    }

    public void setGrossprofit(double grossprofit) {
        this.grossprofit = grossprofit;
    }

    public void setHandleDate(String handleDate) {
        this.handleDate = handleDate;
    }

    public void setHandleDateV2(String handleDateV2) {
        this.handleDateV2 = handleDateV2;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setHandleName(String handleName) {
        this.handleName = handleName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    public void setImSoldOrder(ImSoldOrder imSoldOrder) {
        this.imSoldOrder = imSoldOrder;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImeiBillList(String imeiBillList) {
        this.imeiBillList = imeiBillList;
    }

    /**
     * Stored as one String, so however the codes are separated inside it is up to the code that
     * builds and reads it.
     */
    public void setImeiCodeList(String imeiCodeList) {
        this.imeiCodeList = imeiCodeList;
    }

    public void setImeiCodes(String imeiCodes) {
        this.imeiCodes = imeiCodes;
    }

    public void setImeiCodesReplace(String imeiCodesReplace) {
        this.imeiCodesReplace = imeiCodesReplace;
    }

    public void setIncomePrice(String incomePrice) {
        this.incomePrice = incomePrice;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setIsReplace(String isReplace) {
        this.isReplace = isReplace;
    }

    public void setIsSalesNotStock(String isSalesNotStock) {
        this.isSalesNotStock = isSalesNotStock;
    }

    public void setIsSamePrice(String isSamePrice) {
        this.isSamePrice = isSamePrice;
    }

    /**
     * Replacing item leaves items and soldItems as they were. Those lists must be updated
     * separately if they are meant to agree.
     */
    public void setItem(ItemsBean item) {
        this.item = item;
    }

    /**
     * The list is stored as given, so passing an unmodifiable list makes later in-place edits
     * through getItems throw UnsupportedOperationException.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setItemsIds(String itemsIds) {
        this.itemsIds = itemsIds;
    }

    public void setMessageList(String messageList) {
        this.messageList = messageList;
    }

    public void setNewUser(String newUser) {
        this.newUser = newUser;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeInfo(OfficeInfo officeInfo) {
        this.officeInfo = officeInfo;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOldId(String oldId) {
        this.oldId = oldId;
    }

    public void setOldItemsIds(String oldItemsIds) {
        this.oldItemsIds = oldItemsIds;
    }

    public void setOwnType(String ownType) {
        this.ownType = ownType;
    }

    public void setOwnTypeName(String ownTypeName) {
        this.ownTypeName = ownTypeName;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentModeName(String paymentModeName) {
        this.paymentModeName = paymentModeName;
    }

    public void setPaymentPrice(String paymentPrice) {
        this.paymentPrice = paymentPrice;
    }

    public void setPhysinventoryList(String physinventoryList) {
        this.physinventoryList = physinventoryList;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPlanItems(String planItems) {
        this.planItems = planItems;
    }

    public void setPlanItemsUpdate(String planItemsUpdate) {
        this.planItemsUpdate = planItemsUpdate;
    }

    /**
     * Any int is accepted, including negatives, and nothing here bounds or adds to the previous
     * value. Each call replaces it.
     */
    public void setPoints(int points) {
        this.points = points;
    }

    public void setPriceData(String priceData) {
        this.priceData = priceData;
    }

    public void setPrintExplain(String printExplain) {
        this.printExplain = printExplain;
    }

    public void setPrintImei(String printImei) {
        this.printImei = printImei;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setProvideFlag(String provideFlag) {
        this.provideFlag = provideFlag;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public void setReceiptItem(String receiptItem) {
        this.receiptItem = receiptItem;
    }

    public void setReceiptList(String receiptList) {
        this.receiptList = receiptList;
    }

    public void setReceiptQty(String receiptQty) {
        this.receiptQty = receiptQty;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public void setReceivablePrice(String receivablePrice) {
        this.receivablePrice = receivablePrice;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public void setReceivePrice(String receivePrice) {
        this.receivePrice = receivePrice;
    }

    public void setReceiveStutas(String receiveStutas) {
        this.receiveStutas = receiveStutas;
    }

    public void setRecoilFlag(String recoilFlag) {
        this.recoilFlag = recoilFlag;
    }

    public void setRecoilStatus(String recoilStatus) {
        this.recoilStatus = recoilStatus;
    }

    public void setRedRecoilId(String redRecoilId) {
        this.redRecoilId = redRecoilId;
    }

    public void setRedRecoilRemarks(String redRecoilRemarks) {
        this.redRecoilRemarks = redRecoilRemarks;
    }

    public void setRedRecoilconfirmDate(String redRecoilconfirmDate) {
        this.redRecoilconfirmDate = redRecoilconfirmDate;
    }

    public void setRedRecoilconfirmId(String redRecoilconfirmId) {
        this.redRecoilconfirmId = redRecoilconfirmId;
    }

    public void setRedRecoilconfirmer(String redRecoilconfirmer) {
        this.redRecoilconfirmer = redRecoilconfirmer;
    }

    public void setRedRecoilcreateDate(String redRecoilcreateDate) {
        this.redRecoilcreateDate = redRecoilcreateDate;
    }

    public void setRedRecoilcreateId(String redRecoilcreateId) {
        this.redRecoilcreateId = redRecoilcreateId;
    }

    public void setRedRecoilcreateName(String redRecoilcreateName) {
        this.redRecoilcreateName = redRecoilcreateName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRestQty(String restQty) {
        this.restQty = restQty;
    }

    public void setRestSmsQty(String restSmsQty) {
        this.restSmsQty = restSmsQty;
    }

    public void setRpList(String rpList) {
        this.rpList = rpList;
    }

    public void setSalaryDetailsList(String salaryDetailsList) {
        this.salaryDetailsList = salaryDetailsList;
    }

    public void setSaler1(String saler1) {
        this.saler1 = saler1;
    }

    public void setSaler2(String saler2) {
        this.saler2 = saler2;
    }

    public void setSalerId1(String salerId1) {
        this.salerId1 = salerId1;
    }

    public void setSalerId2(String salerId2) {
        this.salerId2 = salerId2;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public void setSdItems(String sdItems) {
        this.sdItems = sdItems;
    }

    public void setSecurityReceiveStutas(String securityReceiveStutas) {
        this.securityReceiveStutas = securityReceiveStutas;
    }

    public void setSendQty(String sendQty) {
        this.sendQty = sendQty;
    }

    public void setSendTemplate(String sendTemplate) {
        this.sendTemplate = sendTemplate;
    }

    public void setSendTemplateType(String sendTemplateType) {
        this.sendTemplateType = sendTemplateType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setSoldChannel(String soldChannel) {
        this.soldChannel = soldChannel;
    }

    public void setSoldCode(String soldCode) {
        this.soldCode = soldCode;
    }

    public void setSoldItem(String soldItem) {
        this.soldItem = soldItem;
    }

    /**
     * soldItems and items are separate references. Passing the same list to both setters makes
     * them share one list, so an edit through either getter shows in both.
     */
    public void setSoldItems(List<ItemsBean> soldItems) {
        this.soldItems = soldItems;
    }

    public void setSoldList(String soldList) {
        this.soldList = soldList;
    }

    public void setSoldType(String soldType) {
        this.soldType = soldType;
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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTakeBackFlag(String takeBackFlag) {
        this.takeBackFlag = takeBackFlag;
    }

    /**
     * Passing null detaches the nested object. A null reference serializes without TemplateParam
     * needing to implement Serializable.
     */
    public void setTemplateParam(TemplateParam templateParam) {
        this.templateParam = templateParam;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Setting colorLabel or specLabel does not touch units, and units is not read by
     * getNameSpecColor.
     */
    public void setUnits(Units units) {
        this.units = units;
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

    public void setUseFlag(String useFlag) {
        this.useFlag = useFlag;
    }

    public void setVisitPlan(String visitPlan) {
        this.visitPlan = visitPlan;
    }

    public void setVisitPlanList(String visitPlanList) {
        this.visitPlanList = visitPlanList;
    }

    /**
     * After this call the bean holds the caller's list directly, so clearing that list elsewhere
     * empties getWagesItems too.
     */
    public void setWagesItems(List<WagesItems> wagesItems) {
        this.wagesItems = wagesItems;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * warehouseName is not looked up from warehouseId or the other way round, so the two stay
     * matched only if callers set both.
     */
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
