/*
 * Carries one payment-related record. Money amounts are doubles, identifiers, names and dates are
 * Strings, and the record also holds a nested OfficeInfo, a Units object and a list of
 * PayMentItemsBean entries. Each getter returns the stored field directly and each setter replaces
 * it, with no validation, copying or derived values. This class creates none of the nested
 * objects, so callers of getItems, getOfficeInfo or getUnits must handle null. The class is
 * Serializable, and serializing an instance also walks every non-null nested object it holds.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, any change to the field set changes the computed one, so
 * data serialized before the change cannot be read after it. Serialization throws
 * NotSerializableException if the OfficeInfo or Units held at that moment is not itself
 * serializable. The items list elements are PayMentItemsBean, which is serializable.
 */
public class PayMentDataModel implements Serializable {
    /**
     * The amount fields are primitive doubles, so an unset value reads as 0.0 and cannot be told
     * apart from a real zero. They also use binary floating point, so adding 0.1 and 0.2 gives
     * 0.30000000000000004, and totals may need rounding before display or comparison.
     */
    private double accountsPayable;//应付货款
    private String backFlag;//是否退货
    private String billCode;//单号
    private String billId;//单号ID（退厂单Id之类的）
    private String billType;//单据类型（退厂单 退货单之类的）
    private String billTypeId;//单据类型
    /**
     * Dates here are plain strings. No format is enforced, and no code in this class parses or
     * compares them.
     */
    private String businessPriceDate;
    private String confirmDate;//审核时间
    private String confirmId;//审核人id
    private String confirmer;//审核人名字
    private double costPrice;//应收货款
    private String createDate;//创建时间
    private String createId;//创建人ID
    private String createName;//创建人名字
    private String customerType;//客户类型
    private String dealingsUnitsId;//供应商id
    private String dealingsUnitsName;//供应商名字
    private String handleDate;//业务员经办时间
    private String handleId;//经办人ID
    private String handleName;//经办人名字
    private String id;
    /**
     * Independent of the other amount fields. Nothing here adds it to or subtracts it from
     * receivables, costPrice or accountsPayable.
     */
    private double incomePrice;//手续费
    /**
     * Null until setItems is called, so code iterating it has to handle both null and an empty
     * list.
     */
    private List<PayMentItemsBean> items;//生成的流程信息
    private String officeId;//所属店铺ID
    /**
     * Separate from officeId and officeName. Setting one does not fill or update the others, so
     * they can disagree if only some are set.
     */
    private OfficeInfo officeInfo;
    private String officeName;//所属店铺名称
    private String payeeId;// 收款银行ID
    private String payeeName;// 收款银行名称
    private String paymentMode;// 支付方式
    private String receiptBillCode;//收据单号
    private String receiptBillId;//收据单号ID
    private String receiptBillType;//收据单类型
    private double receivables;//应收货款
    private String recoilFlag;//是否销账
    /**
     * The redRecoil fields form their own group of id, remarks, confirm and create values, apart
     * from confirmId, createId and the other top-level fields. Setters in one group never touch
     * the other.
     */
    private String redRecoilId;
    private String redRecoilRemarks;
    private String redRecoilconfirmDate;
    private String redRecoilconfirmId;
    private String redRecoilconfirmer;
    private String redRecoilcreateDate;
    private String redRecoilcreateId;
    private String redRecoilcreateName;
    private String remarks;//备注
    private String status;
    private String summary;//备注
    private Units units;//最外面的units对象
    private String updateDate;//更新时间
    private String updateId;//更新人ID
    private String updateName;//更新人名称
    private String wagesMonth;

    /**
     * Returns 0.0 for an object never given this amount, as do getCostPrice, getIncomePrice and
     * getReceivables.
     */
    public double getAccountsPayable() {
        return accountsPayable;
    }

    public String getBackFlag() {
        return backFlag;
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

    public String getBillTypeId() {
        return billTypeId;
    }

    public String getBusinessPriceDate() {
        return businessPriceDate;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public String getConfirmId() {
        return confirmId;
    }

    public String getConfirmer() {
        return confirmer;
    }

    public double getCostPrice() {
        return costPrice;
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

    public String getCustomerType() {
        return customerType;
    }

    public String getDealingsUnitsId() {
        return dealingsUnitsId;
    }

    public String getDealingsUnitsName() {
        return dealingsUnitsName;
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

    public String getId() {
        return id;
    }

    public double getIncomePrice() {
        return incomePrice;
    }

    /**
     * Returns the stored list itself, not a copy. Adding to or removing from the returned list
     * changes this object's items and what any later getItems call sees.
     */
    public List<PayMentItemsBean> getItems() {
        return items;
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

    public String getPayeeId() {
        return payeeId;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getReceiptBillCode() {
        return receiptBillCode;
    }

    public String getReceiptBillId() {
        return receiptBillId;
    }

    public String getReceiptBillType() {
        return receiptBillType;
    }

    public double getReceivables() {
        return receivables;
    }

    public String getRecoilFlag() {
        return recoilFlag;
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

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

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

    public String getWagesMonth() {
        return wagesMonth;
    }

    public void setAccountsPayable(double accountsPayable) {
        this.accountsPayable = accountsPayable;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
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

    public void setBillTypeId(String billTypeId) {
        this.billTypeId = billTypeId;
    }

    public void setBusinessPriceDate(String businessPriceDate) {
        this.businessPriceDate = businessPriceDate;
    }

    public void setConfirmDate(String confirmDate) {
        this.confirmDate = confirmDate;
    }

    public void setConfirmId(String confirmId) {
        this.confirmId = confirmId;
    }

    public void setConfirmer(String confirmer) {
        this.confirmer = confirmer;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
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

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDealingsUnitsId(String dealingsUnitsId) {
        this.dealingsUnitsId = dealingsUnitsId;
    }

    public void setDealingsUnitsName(String dealingsUnitsName) {
        this.dealingsUnitsName = dealingsUnitsName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomePrice(double incomePrice) {
        this.incomePrice = incomePrice;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes the caller makes
     * to that list show up here too. Passing null clears the items.
     */
    public void setItems(List<PayMentItemsBean> items) {
        this.items = items;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    /**
     * Replaces only officeInfo, so officeId and officeName keep their old values.
     */
    public void setOfficeInfo(OfficeInfo officeInfo) {
        this.officeInfo = officeInfo;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setPayeeId(String payeeId) {
        this.payeeId = payeeId;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setReceiptBillCode(String receiptBillCode) {
        this.receiptBillCode = receiptBillCode;
    }

    public void setReceiptBillId(String receiptBillId) {
        this.receiptBillId = receiptBillId;
    }

    public void setReceiptBillType(String receiptBillType) {
        this.receiptBillType = receiptBillType;
    }

    /**
     * Stores the value as given, including negative numbers, NaN or infinity, since no range check
     * is made.
     */
    public void setReceivables(double receivables) {
        this.receivables = receivables;
    }

    public void setRecoilFlag(String recoilFlag) {
        this.recoilFlag = recoilFlag;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Stores the reference without copying it, so changes made to that Units object elsewhere are
     * visible through getUnits.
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

    /**
     * Accepts any text, since no month format is checked.
     */
    public void setWagesMonth(String wagesMonth) {
        this.wagesMonth = wagesMonth;
    }
}
