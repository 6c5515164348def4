/*
 * Carries one record of goods-related data as a flat, serializable bean with well over a hundred
 * fields, most of them Strings, with some doubles, longs and booleans and several lists of other
 * bean types. Nearly every method is a plain accessor that reads or assigns a single field, with
 * no checks and no effect on any other field. Identity is narrower than the data: equals and
 * hashCode look only at itemId and imeiCodes, so instances that differ in every other field still
 * count as equal in lists, sets and maps. Three label helpers, getNameSpec, getNameSpecColor and
 * getTypeSpec, join text fields with two-space separators and skip empty parts. No call order is
 * needed, except that itemId and imeiCodes must not change while an instance sits in a hash-based
 * collection.
 */
package com.xys.libzxing.zxing.utils;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives one from the
 * class shape, and adding, removing or retyping a field changes it. Serializing an instance also
 * requires every non-null nested bean and list element to be serializable. No constructor is
 * declared, so the implicit no-argument one leaves Strings, lists and nested beans null, numbers 0
 * and booleans false until setters run.
 */
public class ItemsBean implements Serializable {

    /**
     * A single nested bean, not a list. It stays null until setAcceptInsureItem is called, and the
     * getter hands back that same stored object, so changes made through it are seen by every
     * holder of this ItemsBean.
     */
    private AcceptInsureItemBean acceptInsureItem;
    private String accountingType;
    private String accountingTypeId;
    private String actionType;
    /**
     * beginDate and endDate are longs that read 0 until set, while createDate, confirmDate,
     * modifyDate, receiveDate, updateDate and the other date fields are Strings. None of them is
     * parsed or checked here, so any conversion between the two forms happens in callers.
     */
    private long beginDate;
    private String billCode;
    private String billType;
    private String bug;
    /**
     * Quantities such as changeQty, receiptQty, returnedQty, maxQty and physinventoryQty are kept
     * as Strings, whereas stockNum and useNum are doubles. The bean never parses them, so callers
     * must handle null or non-numeric text before doing arithmetic.
     */
    private String changeQty;
    private String color;
    private String colorLabel;
    /**
     * commission is a primitive double, so it cannot be null and reads 0.0 when never set; callers
     * cannot tell an unset value from a real zero.
     */
    private double commission;
    private String companyCode;
    private String confirmDate;
    private String confirmId;
    private String confirmName;
    private String costPrice;
    private double costTotalPrice;
    private String couponDesc;
    private String couponId;
    private String couponName;
    private String couponSum;
    private String couponType;
    private String couponTypeName;
    private String createDate;
    private String createId;
    private String createName;
    private String customerId;
    private String customerMobile;
    /**
     * customerMoblie is a separate field from customerMobile above, with its own getter and
     * setter. Writing one never updates the other, so code that reads one will not see a value
     * stored in the other.
     */
    private String customerMoblie;
    private String customerName;
    private String dealingsUnitsId;
    private String dealingsUnitsName;
    private String delFlag;
    private long endDate;
    private double giveCostTotalPrice;
    /**
     * giveawayItems, screensaverItems and securityItems all hold GiveawayItemsBean elements, but
     * they are three independent lists. Each is null until its setter is called, and adding to one
     * does not affect the others.
     */
    private List<GiveawayItemsBean> giveawayItems;
    private double grossprofit;
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String goodsTypeId;
    private String goodsTypeName;
    private String goodsTypeType;
    private String id;
    /**
     * imei, imeiCodes, pageImeiCodes and spareImei are four unrelated Strings as far as this class
     * goes; only imeiCodes takes part in equals and hashCode.
     */
    private String imei;
    private String imeiCodes;
    private String imeiId;
    private String imeiIsExists;
    /**
     * itemId is the other half of the identity used by equals and hashCode, and its setter assigns
     * it with no check, so null or duplicate values are accepted.
     */
    private String itemId;
    private String modifyDate;
    private String newDealingsUnitsId;
    private String newDealingsUnitsName;
    private String officeId;
    private String officeName;
    private String pageImeiCodes;
    private String parts;
    private String pinyin;
    private String receiptCode;
    private String receiptQty;
    private String receiveDate;
    private String receiveStutas;
    private String rerceiptId;
    private String returnedQty;
    private String rewardId;
    private String rewardName;
    private String salerId;
    private String saler;
    private String saler2;
    private String salerId2;
    private String salesId;
    private String salesItemId;
    private String salesPrice1;
    private String salesPrice2;
    private String salesPrice3;
    private String salesType;
    private String salesUnitPrice;
    private List<GiveawayItemsBean> screensaverItems;
    private List<GiveawayItemsBean> securityItems;
    private String status;
    private String totalPrice;
    private String totalPrice2;
    private String unitId;
    private String unitName;
    private String unitPrice;
    private String spec;
    private String specLabel;
    private String unitPricePrevious;
    private String isRecoilRecord;
    /**
     * payPrice, costTotalPrice, giveCostTotalPrice, grossprofit and commission are doubles, while
     * costPrice, unitPrice, totalPrice, salesPrice1 to salesPrice3 and the other price fields are
     * Strings. No method here converts between the two sets or derives one price from another.
     */
    private double payPrice;
    private String maxQty;
    private String penaltyId;
    private String penaltyName;
    private String dateDay;
    private String degree;
    private String abrasion;


    private double stockNum;
    private String updateDate;
    private String updateId;
    private String updateName;
    private double useNum;
    private String wagesId;
    private String wagesName;
    private double basicWages;
    private String warehouseId;
    private String warehouseName;
    /**
     * hasCoupon is its own flag and is not computed from couponId, couponSum or the other coupon
     * fields; it stays false until setHasCoupon(true) is called.
     */
    private boolean hasCoupon;
    /**
     * For the boolean fields isGroup, isOrderCoupon and isVouchers, the setters drop the is prefix
     * (setGroup, setOrderCoupon, setVouchers), while the getters keep the field name.
     */
    private boolean isGroup;
    private String timeStamp;
    private boolean isOrderCoupon;
    private boolean isVouchers;
    private String assistNum;
    private String isImeiAssist;
    private String backFlag;
    private String imeiFlag;
    private String ownType;
    private String ownTypeName;
    /**
     * Read through ischeked() and written through setIscheked(boolean); it defaults to false
     * because it is a primitive boolean.
     */
    private boolean ischeked;
    private String salesedId;
    private String newColor;
    private String newColorLabel;
    private String unitPriceTemp;
    private String lastPrice;
    private String showCouponDesc;
    private String showPrice;
    /**
     * hasSecurityItems is stored separately from the securityItems list. It can be true while that
     * list is null or empty, or false while the list has entries, and nothing here keeps the two
     * in agreement.
     */
    private boolean hasSecurityItems;
    private String receiptQtyTemp;
    private String receiptType;
    /**
     * imeiAssistItems is a list of ImeiAssistItems, held apart from the imeiAssist, imeiAssist2,
     * assistNum and isImeiAssist Strings; none of those is derived from the list.
     */
    private List<ImeiAssistItems> imeiAssistItems;
    private String isAllot;
    private String overdueType;
    private String sex;
    private String receivePrice;
    private String insuranceType;

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }

    public List<CustomerRecordListBean> getCustomerRecordList() {
        return customerRecordList;
    }

    /**
     * Stores the caller's list reference itself, so later additions or removals the caller makes
     * on that list show up through getCustomerRecordList, and the reverse.
     */
    public void setCustomerRecordList(List<CustomerRecordListBean> customerRecordList) {
        this.customerRecordList = customerRecordList;
    }

    /**
     * Declared after its accessors. Field order in the class body does not change behavior, and
     * like the other reference fields this one starts null.
     */
    private List<CustomerRecordListBean> customerRecordList;

    public String getRedRecoilconfirmer() {
        return redRecoilconfirmer;
    }

    public void setRedRecoilconfirmer(String redRecoilconfirmer) {
        this.redRecoilconfirmer = redRecoilconfirmer;
    }

    public String getRedRecoilconfirmDate() {
        return redRecoilconfirmDate;
    }

    public void setRedRecoilconfirmDate(String redRecoilconfirmDate) {
        this.redRecoilconfirmDate = redRecoilconfirmDate;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getAbrasion() {
        return abrasion;
    }

    public void setAbrasion(String abrasion) {
        this.abrasion = abrasion;
    }

    public String getIdList() {
        return idList;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    /**
     * idList is a single String, not a java.util.List; any separator or format inside it is left
     * to callers.
     */
    private String idList;

    public String getDateDay() {
        return dateDay;
    }

    public void setDateDay(String dateDay) {
        this.dateDay = dateDay;
    }

    public String getReceivePrice() {
        return receivePrice;
    }

    public void setReceivePrice(String receivePrice) {
        this.receivePrice = receivePrice;
    }

    public String getOverdueType() {
        return overdueType;
    }

    public void setOverdueType(String overdueType) {
        this.overdueType = overdueType;
    }

    /**
     * Returns the text stored by setPhysinventoryQty, or null if it was never set; the field
     * itself is declared in the block just below.
     */
    public String getPhysinventoryQty() {
        return physinventoryQty;
    }

    public void setPhysinventoryQty(String physinventoryQty) {
        this.physinventoryQty = physinventoryQty;
    }


    /**
     * A second block of instance fields declared partway through the class. They default to null
     * like the String fields above and are reached only through their accessors.
     */
    private String flagnum;
    private String fullpinyin;
    private String giveawayFlag;
    private String parentName;
    private String recoilFlag;
    private String physinventoryQty;
    private String redRecoilId;
    private String redRecoilRemarks;
    private String redRecoilStatus;
    private String redRecoilconfirmDate;
    private String redRecoilconfirmId;
    private String redRecoilconfirmer;
    private String redRecoilcreateDate;
    private String redRecoilcreateId;
    private String redRecoilcreateName;
    private String remarks;
    private String soldChannel;
    private String soldStatus;
    private String spareColor;
    private String spareGoodsName;
    private String spareImei;

    public String getWagesName() {
        return wagesName;
    }

    public void setWagesName(String wagesName) {
        this.wagesName = wagesName;
    }

    /**
     * incomePrice is a primitive double with no relation in this class to payPrice, receivePrice
     * or the other price fields.
     */
    private double incomePrice;

    public double getIncomePrice() {
        return incomePrice;
    }

    public void setIncomePrice(double incomePrice) {
        this.incomePrice = incomePrice;
    }

    public String getGiveawayFlag() {
        return giveawayFlag;
    }

    public void setGiveawayFlag(String giveawayFlag) {
        this.giveawayFlag = giveawayFlag;
    }

    public String getOwnTypeName() {
        return ownTypeName;
    }

    public void setOwnTypeName(String ownTypeName) {
        this.ownTypeName = ownTypeName;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }


    public String getFlagnum() {
        return flagnum;
    }

    public void setFlagnum(String flagnum) {
        this.flagnum = flagnum;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    public String getRecoilFlag() {
        return recoilFlag;
    }

    public void setRecoilFlag(String recoilFlag) {
        this.recoilFlag = recoilFlag;
    }

    public String getSalerId() {
        return salerId;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public String getSaler() {
        return saler;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null when setImeiAssistItems was
     * never called, so callers must check for null before iterating.
     */
    public List<ImeiAssistItems> getImeiAssistItems() {
        return imeiAssistItems;
    }



    public void setImeiAssistItems(List<ImeiAssistItems> imeiAssistItems) {
        this.imeiAssistItems = imeiAssistItems;
    }

    public String getIsRecoilRecord() {
        return isRecoilRecord;
    }

    public void setIsRecoilRecord(String isRecoilRecord) {
        this.isRecoilRecord = isRecoilRecord;
    }

    public String getImeiIsExists() {
        return imeiIsExists;
    }

    public void setImeiIsExists(String imeiIsExists) {
        this.imeiIsExists = imeiIsExists;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptQtyTemp() {
        return receiptQtyTemp;
    }

    public void setReceiptQtyTemp(String receiptQtyTemp) {
        this.receiptQtyTemp = receiptQtyTemp;
    }

    public boolean isHasSecurityItems() {
        return hasSecurityItems;
    }

    public void setHasSecurityItems(boolean hasSecurityItems) {
        this.hasSecurityItems = hasSecurityItems;
    }

    public String getShowCouponDesc() {
        return showCouponDesc;
    }

    public void setShowCouponDesc(String showCouponDesc) {
        this.showCouponDesc = showCouponDesc;
    }

    public String getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(String showPrice) {
        this.showPrice = showPrice;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getUnitPriceTemp() {
        return unitPriceTemp;
    }

    public void setUnitPriceTemp(String unitPriceTemp) {
        this.unitPriceTemp = unitPriceTemp;
    }

    public boolean ischeked() {
        return ischeked;
    }

    public void setIscheked(boolean ischeked) {
        this.ischeked = ischeked;
    }

    public String getNewColor() {
        return newColor;
    }

    public void setNewColor(String newColor) {
        this.newColor = newColor;
    }

    public String getNewColorLabel() {
        return newColorLabel;
    }

    public void setNewColorLabel(String newColorLabel) {
        this.newColorLabel = newColorLabel;
    }

    public String getSalesedId() {
        return salesedId;
    }

    public void setSalesedId(String salesedId) {
        this.salesedId = salesedId;
    }

    public String getNewDealingsUnitsName() {
        return newDealingsUnitsName;
    }

    public void setNewDealingsUnitsName(String newDealingsUnitsName) {
        this.newDealingsUnitsName = newDealingsUnitsName;
    }

    public String getNewDealingsUnitsId() {
        return newDealingsUnitsId;
    }

    public void setNewDealingsUnitsId(String newDealingsUnitsId) {
        this.newDealingsUnitsId = newDealingsUnitsId;
    }

    public String getOwnType() {
        return ownType;
    }

    public void setOwnType(String ownType) {
        this.ownType = ownType;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }

    public String getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public String getIsImeiAssist() {
        return isImeiAssist;
    }

    public void setIsImeiAssist(String isImeiAssist) {
        this.isImeiAssist = isImeiAssist;
    }

    public String getAssistNum() {
        return assistNum;
    }

    public void setAssistNum(String assistNum) {
        this.assistNum = assistNum;
    }

    /**
     * imeiAssist and imeiAssist2 are two separate Strings declared here between methods; neither
     * is included in equals or hashCode.
     */
    private String imeiAssist;
    private String imeiAssist2;

    public String getImeiAssist2() {
        return imeiAssist2;
    }

    public void setImeiAssist2(String imeiAssist2) {
        this.imeiAssist2 = imeiAssist2;
    }

    public String getImeiAssist() {
        return imeiAssist;
    }

    public void setImeiAssist(String imeiAssist) {
        this.imeiAssist = imeiAssist;
    }

    /**
     * Combines only the two fields that equals compares, so equal instances always hash alike.
     * Other fields, such as goodsName or unitPrice, can change freely without moving an instance
     * to a different hash bucket.
     */
    @Override
    public int hashCode() {
        // A null itemId contributes 0 to the hash.
        int result = itemId != null ? itemId.hashCode() : 0;
        // A null imeiCodes also contributes 0. For example, itemId "A" with imeiCodes "B" hashes to
        // 31 * "A".hashCode() + "B".hashCode().
        result = 31 * result + (imeiCodes != null ? imeiCodes.hashCode() : 0);
        // For example, itemId null with imeiCodes null yields 0, and itemId "A" with imeiCodes
        // null yields 31 * "A".hashCode().
        return result;
    }

    /**
     * Two instances are equal when both itemId and imeiCodes match as strings. For example, two
     * beans with itemId "7" and null imeiCodes are equal even if their goodsName, prices and lists
     * differ, so List.contains, List.remove and indexOf treat them as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        // Returns early for the same reference, which also makes an instance equal to itself when
        // itemId and imeiCodes are null.
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain ItemsBean, which keeps equals symmetric. A null argument returns false
        // before any field is read.
        if (o == null || getClass() != o.getClass()) return false;

        // The cast cannot fail here, because the line above has already checked that both classes
        // are identical.
        ItemsBean itemsBean = (ItemsBean) o;

        // A null itemId matches only another null itemId.
        if (!TextUtils.equals(itemId, itemsBean.itemId)) return false;
        // Same rule for imeiCodes: a null matches only another null.
        return TextUtils.equals(imeiCodes, itemsBean.imeiCodes);
    }

    /**
     * Reads the isVouchers field; the matching setter is setVouchers, not setIsVouchers.
     */
    public boolean isVouchers() {
        return isVouchers;
    }

    public void setVouchers(boolean vouchers) {
        isVouchers = vouchers;
    }

    public boolean isOrderCoupon() {
        return isOrderCoupon;
    }

    public void setOrderCoupon(boolean orderCoupon) {
        isOrderCoupon = orderCoupon;
    }

    /**
     * grossProfitBalanceAmount is distinct from grossprofit. Both are doubles that read 0.0 when
     * unset, and neither is computed from the other or from cost and sales prices.
     */
    private double grossProfitBalanceAmount;

    public String getSalesPrice2() {
        return salesPrice2;
    }

    public void setSalesPrice2(String salesPrice2) {
        this.salesPrice2 = salesPrice2;
    }

    public String getSalesPrice3() {
        return salesPrice3;
    }

    public void setSalesPrice3(String salesPrice3) {
        this.salesPrice3 = salesPrice3;
    }

    public String getReceiptQty() {
        return receiptQty;
    }

    public void setReceiptQty(String receiptQty) {
        this.receiptQty = receiptQty;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * wsvcItems holds UseCouponData elements, a different element type from the GiveawayItemsBean
     * lists; it is null until set.
     */
    public List<UseCouponData> getWsvcItems() {
        return wsvcItems;
    }

    public void setWsvcItems(List<UseCouponData> wsvcItems) {
        this.wsvcItems = wsvcItems;
    }

    private List<UseCouponData> wsvcItems;

    public String getSalesUnitPrice() {
        return salesUnitPrice;
    }

    public void setSalesUnitPrice(String salesUnitPrice) {
        this.salesUnitPrice = salesUnitPrice;
    }

    public boolean isHasCoupon() {
        return hasCoupon;
    }

    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
    }

    public String getReceiveStutas() {
        return receiveStutas;
    }

    public void setReceiveStutas(String receiveStutas) {
        this.receiveStutas = receiveStutas;
    }

    public String getPenaltyName() {
        return penaltyName;
    }

    public void setPenaltyName(String penaltyName) {
        this.penaltyName = penaltyName;
    }

    public String getPenaltyId() {
        return penaltyId;
    }

    public void setPenaltyId(String penaltyId) {
        this.penaltyId = penaltyId;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public String getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(String maxQty) {
        this.maxQty = maxQty;
    }

    /**
     * imeiStatus, imeiIsExists and imeiFlag are three independent Strings; none is checked against
     * imei or imeiCodes.
     */
    private String imeiStatus;

    public String getImeiId() {
        return imeiId;
    }

    public void setImeiId(String imeiId) {
        this.imeiId = imeiId;
    }

    public String getImeiStatus() {
        return imeiStatus;
    }

    public void setImeiStatus(String imeiStatus) {
        this.imeiStatus = imeiStatus;
    }

    public double getGrossProfitBalanceAmount() {
        return grossProfitBalanceAmount;
    }

    public void setGrossProfitBalanceAmount(double grossProfitBalanceAmount) {
        this.grossProfitBalanceAmount = grossProfitBalanceAmount;
    }


    /**
     * setGrossprofit and getGrossprofit sit far apart in the class, but they read and write the
     * same grossprofit field.
     */
    public void setGrossprofit(double grossprofit) {
        this.grossprofit = grossprofit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUnitPricePrevious() {
        return unitPricePrevious;
    }

    public void setUnitPricePrevious(String unitPricePrevious) {
        this.unitPricePrevious = unitPricePrevious;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getRedRecoilRemarks() {
        return redRecoilRemarks;
    }

    public void setRedRecoilRemarks(String redRecoilRemarks) {
        this.redRecoilRemarks = redRecoilRemarks;
    }

    public String getRedRecoilStatus() {
        return redRecoilStatus;
    }

    public void setRedRecoilStatus(String redRecoilStatus) {
        this.redRecoilStatus = redRecoilStatus;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getParts() {
        return parts;
    }

    public void setParts(String parts) {
        this.parts = parts;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getSpareColor() {
        return spareColor;
    }

    public void setSpareColor(String spareColor) {
        this.spareColor = spareColor;
    }

    public String getSpareImei() {
        return spareImei;
    }

    public void setSpareImei(String spareImei) {
        this.spareImei = spareImei;
    }

    public String getSpareGoodsName() {
        return spareGoodsName;
    }

    public void setSpareGoodsName(String spareGoodsName) {
        this.spareGoodsName = spareGoodsName;
    }

    public String getRedRecoilId() {
        return redRecoilId;
    }

    public void setRedRecoilId(String redRecoilId) {
        this.redRecoilId = redRecoilId;
    }

    public String getSalerId2() {
        return salerId2;
    }

    public void setSalerId2(String salerId2) {
        this.salerId2 = salerId2;
    }

    public String getSaler2() {
        return saler2;
    }

    public void setSaler2(String saler2) {
        this.saler2 = saler2;
    }

    public String getRedRecoilcreateId() {
        return redRecoilcreateId;
    }

    public void setRedRecoilcreateId(String redRecoilcreateId) {
        this.redRecoilcreateId = redRecoilcreateId;
    }

    public String getRedRecoilcreateName() {
        return redRecoilcreateName;
    }

    public void setRedRecoilcreateName(String redRecoilcreateName) {
        this.redRecoilcreateName = redRecoilcreateName;
    }

    public String getRedRecoilcreateDate() {
        return redRecoilcreateDate;
    }

    public void setRedRecoilcreateDate(String redRecoilcreateDate) {
        this.redRecoilcreateDate = redRecoilcreateDate;
    }

    public String getRedRecoilconfirmId() {
        return redRecoilconfirmId;
    }

    public void setRedRecoilconfirmId(String redRecoilconfirmId) {
        this.redRecoilconfirmId = redRecoilconfirmId;
    }

    public String getTotalPrice2() {
        return totalPrice2;
    }

    public void setTotalPrice2(String totalPrice2) {
        this.totalPrice2 = totalPrice2;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getSalesPrice1() {
        return salesPrice1;
    }

    public void setSalesPrice1(String salesPrice1) {
        this.salesPrice1 = salesPrice1;
    }

    public String getImeiCodes() {
        return imeiCodes;
    }

    /**
     * Changing imeiCodes changes both equality and the hash code. If an instance is an element of
     * a HashSet or a key of a HashMap, remove it, update it, then add it back; otherwise lookups
     * search the old bucket and miss it.
     */
    public void setImeiCodes(String imeiCodes) {
        this.imeiCodes = imeiCodes;
    }

    public String getReturnedQty() {
        return returnedQty;
    }

    public void setReturnedQty(String returnedQty) {
        this.returnedQty = returnedQty;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getCostTotalPrice() {
        return costTotalPrice;
    }

    public void setCostTotalPrice(double costTotalPrice) {
        this.costTotalPrice = costTotalPrice;
    }

    public String getPageImeiCodes() {
        return pageImeiCodes;
    }

    public void setPageImeiCodes(String pageImeiCodes) {
        this.pageImeiCodes = pageImeiCodes;
    }

    public double getBasicWages() {
        return basicWages;
    }

    public void setBasicWages(double basicWages) {
        this.basicWages = basicWages;
    }

    public String getWagesId() {
        return wagesId;
    }

    public void setWagesId(String wagesId) {
        this.wagesId = wagesId;
    }

    /**
     * Returns the raw long with no unit conversion; 0 means the field was never set or was set to
     * 0.
     */
    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }



    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }



    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    /**
     * Returns customerMoblie only; a value set through setCustomerMobile is not visible here.
     */
    public String getCustomerMoblie() {
        return customerMoblie;
    }

    public void setCustomerMoblie(String customerMoblie) {
        this.customerMoblie = customerMoblie;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponSum() {
        return couponSum;
    }

    public void setCouponSum(String couponSum) {
        this.couponSum = couponSum;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }



    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public double getGrossprofit() {
        return grossprofit;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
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

    public String getGoodsTypeType() {
        return goodsTypeType;
    }

    public void setGoodsTypeType(String goodsTypeType) {
        this.goodsTypeType = goodsTypeType;
    }

    public String getBug() {
        return bug;
    }

    public void setBug(String bug) {
        this.bug = bug;
    }

    public String getAccountingTypeId() {
        return accountingTypeId;
    }

    public void setAccountingTypeId(String accountingTypeId) {
        this.accountingTypeId = accountingTypeId;
    }

    public String getAccountingType() {
        return accountingType;
    }

    public void setAccountingType(String accountingType) {
        this.accountingType = accountingType;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getRerceiptId() {
        return rerceiptId;
    }

    public void setRerceiptId(String rerceiptId) {
        this.rerceiptId = rerceiptId;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getConfirmName() {
        return confirmName;
    }

    public void setConfirmName(String confirmName) {
        this.confirmName = confirmName;
    }

    public String getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getChangeQty() {
        return changeQty;
    }

    public void setChangeQty(String changeQty) {
        this.changeQty = changeQty;
    }

    /**
     * stockNum is a double, so fractional stock counts can be stored and an unset value reads 0.0.
     */
    public double getStockNum() {
        return stockNum;
    }

    public void setStockNum(double stockNum) {
        this.stockNum = stockNum;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
    /**
     * Returns the stored list reference or null, and elements added through it change the list
     * this bean holds.
     */
    public List<GiveawayItemsBean> getGiveawayItems() {
        return giveawayItems;
    }

    public void setGiveawayItems(List<GiveawayItemsBean> giveawayItems) {
        this.giveawayItems = giveawayItems;
    }

    public AcceptInsureItemBean getAcceptInsureItem() {
        return acceptInsureItem;
    }

    public void setAcceptInsureItem(AcceptInsureItemBean acceptInsureItem) {
        this.acceptInsureItem = acceptInsureItem;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getDealingsUnitsId() {
        return dealingsUnitsId;
    }

    public void setDealingsUnitsId(String dealingsUnitsId) {
        this.dealingsUnitsId = dealingsUnitsId;
    }

    public String getDealingsUnitsName() {
        return dealingsUnitsName;
    }

    public void setDealingsUnitsName(String dealingsUnitsName) {
        this.dealingsUnitsName = dealingsUnitsName;
    }

    public double getGiveCostTotalPrice() {
        return giveCostTotalPrice;
    }

    public void setGiveCostTotalPrice(double giveCostTotalPrice) {
        this.giveCostTotalPrice = giveCostTotalPrice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsAllot() {
        return isAllot;
    }

    public void setIsAllot(String isAllot) {
        this.isAllot = isAllot;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Carries the same constraint as setImeiCodes: itemId feeds equals and hashCode, so update it
     * only while the instance is outside hash-based collections, or re-insert it afterwards.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Goods name followed by the spec label, separated by two spaces; empty parts are skipped.
     */
    public String getNameSpec() {
        // Starting from an empty string rather than null means the result is never null, even when
        // every input is null.
        String s = "";
        // TextUtils.isEmpty is true for both null and zero-length text, so a null goodsName and an
        // empty one give the same result.
        if (!TextUtils.isEmpty(goodsName)) {
            s = goodsName;
        }
        // With goodsName "A1" and specLabel "64G" the result is "A1  64G". With goodsName null and
        // specLabel "64G" the separator is still added, giving "  64G". With specLabel empty the
        // result is just "A1", and with both empty it is "".
        return !TextUtils.isEmpty(specLabel) ? s + "  " + specLabel : s;
    }

    /**
     * Goods name, spec label and color label, separated by two spaces; empty parts are skipped.
     */
    public String getNameSpecColor() {
        // Builds the text left to right and adds a two-space separator only before each later part
        // that is present, so a missing middle part leaves no double gap between the others.
        String s = "";
        if (!TextUtils.isEmpty(goodsName)) {
            s = goodsName;
        }
        // With goodsName "A1", an empty specLabel and colorLabel "Red", this step is skipped and
        // the result is "A1  Red"; with only colorLabel set, the result is "  Red".
        if (!TextUtils.isEmpty(specLabel)) {
            s = s + "  " + specLabel;
        }
        // With all three parts set, for example "A1", "64G" and "Red", the result is "A1  64G
        // Red".
        return !TextUtils.isEmpty(colorLabel) ? s + "  " + colorLabel : s;
    }

    /**
     * Goods type followed by the spec label, separated by two spaces; empty parts are skipped.
     */
    public String getTypeSpec() {
        // Follows the same pattern as getNameSpec but starts from goodsType instead of goodsName;
        // goodsTypeName and goodsTypeId are not used.
        String s = "";
        if (!TextUtils.isEmpty(goodsType)) {
            s = goodsType;
        }
        // For goodsType "T" and specLabel "S" the result is "T  S"; goodsType null with specLabel
        // "S" gives "  S", and both empty give "".
        return !TextUtils.isEmpty(specLabel) ? s + "  " + specLabel : s;
    }

    public String getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }

    public String getRewardId() {
        return rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getSalesId() {
        return salesId;
    }

    public void setSalesId(String salesId) {
        this.salesId = salesId;
    }

    public String getSalesItemId() {
        return salesItemId;
    }

    public void setSalesItemId(String salesItemId) {
        this.salesItemId = salesItemId;
    }

    public List<GiveawayItemsBean> getScreensaverItems() {
        return screensaverItems;
    }

    public void setScreensaverItems(List<GiveawayItemsBean> screensaverItems) {
        this.screensaverItems = screensaverItems;
    }

    /**
     * Returns the list as stored. hasSecurityItems is not refreshed by this getter or by its
     * setter, so callers that rely on that flag must set it themselves.
     */
    public List<GiveawayItemsBean> getSecurityItems() {
        return securityItems;
    }

    public void setSecurityItems(List<GiveawayItemsBean> securityItems) {
        this.securityItems = securityItems;
    }

    public String getSoldChannel() {
        return soldChannel;
    }

    public void setSoldChannel(String soldChannel) {
        this.soldChannel = soldChannel;
    }

    public String getSoldStatus() {
        return soldStatus;
    }

    public void setSoldStatus(String soldStatus) {
        this.soldStatus = soldStatus;
    }

    /**
     * status is independent of soldStatus, redRecoilStatus, receiveStutas and imeiStatus; each has
     * its own field and accessors.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * timeStamp is kept as a String, unlike beginDate and endDate, which are longs, and it is
     * returned exactly as stored.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getUseNum() {
        return useNum;
    }

    /**
     * Assigns useNum as given; negative or fractional values are accepted because there is no
     * range check.
     */
    public void setUseNum(double useNum) {
        this.useNum = useNum;
    }
}
