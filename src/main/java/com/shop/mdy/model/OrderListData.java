/*
 * Holds one bill row of any list type in a single wide record, so for a given bill type most
 * fields stay null or 0. Amounts are split between double fields such as balancePrice,
 * payablePrice and totalPrice, which default to 0, and String fields such as costPrice,
 * orderAmount and couponSum, which default to null. Setters exist for only a subset of fields, so
 * a row can be adjusted in place after it is built. Every getter returns its field unchanged.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * One bill of a bill list (sale, purchase, transfer, payment, coupon, express...): its identity, state, parties and amounts.
 */
public class OrderListData implements Serializable {
    /**
     * backFlag, recoilFlag and isSalesNotStock are strings, so a missing flag is null rather than
     * false.
     */
    private String backFlag;
    /**
     * A primitive double, so a bill without a balance reads as 0. It cannot be told apart from a
     * zero balance.
     */
    private double balancePrice;
    /**
     * billCode and billId both have setters, so code outside this class can stamp identity onto a
     * row after creating it.
     */
    private String billCode;
    private String billId;
    private String billType;
    private String billTypeName;
    /**
     * changeType and changeTypeName, like the billType and receiptType pairs, come as a code and
     * its label. Nothing here checks that they match.
     */
    private String changeType;
    private String changeTypeName;
    private String colorLabel;
    /**
     * com and comName form another code and label pair, returned as sent.
     */
    private String com;
    private String comName;
    private String confirmDate;
    private String confirmer;
    private String costPrice;
    private String couponName;
    private String couponSum;
    private String couponTypeName;
    private String courierName;
    /**
     * createDate is a long, while confirmDate is a String, so the two dates need different
     * handling when shown.
     */
    private long createDate;
    private String createId;
    private String createName;
    private String customerName;
    private String dealingsUnitsId;
    private String dealingsUnitsName;
    private String deviceReplaceCode;
    /**
     * discountsAmount is text and discountsPrice is a double. Both are kept, and neither is
     * derived from the other here.
     */
    private String discountsAmount;
    private double discountsPrice;
    private String goodsId;
    private String goodsName;
    /**
     * goodsNum and qty are doubles, so fractional quantities survive, while sendQty stays text.
     */
    private double goodsNum;
    private String handleName;
    /**
     * havePaid, payablePrice, paymentPrice and receivablePrice are primitive doubles that default
     * to 0 when absent.
     */
    private double havePaid;
    private String id;
    private String insureItemStep;
    private String insureItemStepName;
    private String isSalesNotStock;
    private String nameSpec;
    private String nameSpecColor;
    private String newDevice;
    private String newDeviceId;
    private String nu;
    private String officeName;
    private String orderAmount;
    private String orderName;
    private String orderNum;
    private double payablePrice;
    private double paymentPrice;
    private double qty;
    private String receiptCode;
    private String receiptInfo;
    private String receiptType;
    private String receiptTypeName;
    private double receivablePrice;
    /**
     * receiveStutas and securityReceiveStutas carry no annotation. With Gson the JSON keys must
     * equal these names exactly as spelled, and renaming a field stops it being filled.
     */
    private String receiveStutas;
    /**
     * recoilFlag, redRecoilId and the boolean redRecoil are separate fields. Setting one leaves
     * the others unchanged.
     */
    private String recoilFlag;
    private String redRecoilId;
    private String remarks;
    /**
     * saler1 has a setter but saler2 does not.
     */
    private String saler1;
    private String saler2;
    private String salesType;
    private String salesTypeName;
    private String securityReceiveStutas;
    private String sendQty;
    /**
     * soldCode can be set here; soldId is only read.
     */
    private String soldCode;
    private String soldId;
    /**
     * stageStatus and status are independent, and only status has a setter.
     */
    private String stageStatus;
    private String status;
    private String summary;
    /**
     * totalPrice defaults to 0. It is not computed from qty or any price field.
     */
    private double totalPrice;
    private String userPhone;
    /**
     * warehouseId and warehouseName are an id and label pair, each read as sent.
     */
    private String warehouseId;
    private String warehouseName;
    /**
     * A primitive boolean defaulting to false. This class changes it only through setRedRecoil.
     */
    private boolean redRecoil;

    public String getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public double getBalancePrice() {
        return balancePrice;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getChangeType() {
        return changeType;
    }

    public String getChangeTypeName() {
        return changeTypeName;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public String getCom() {
        return com;
    }

    public String getComName() {
        return comName;
    }

    public String getConfirmDate() {
        return confirmDate;
    }

    public String getConfirmer() {
        return confirmer;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponSum() {
        return couponSum;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public String getCourierName() {
        return courierName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDealingsUnitsId() {
        return dealingsUnitsId;
    }

    public String getDealingsUnitsName() {
        return dealingsUnitsName;
    }

    public String getDeviceReplaceCode() {
        return deviceReplaceCode;
    }

    public String getDiscountsAmount() {
        return discountsAmount;
    }

    public double getDiscountsPrice() {
        return discountsPrice;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsNum() {
        return goodsNum;
    }

    public String getHandleName() {
        return handleName;
    }

    public double getHavePaid() {
        return havePaid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsureItemStep() {
        return insureItemStep;
    }

    public String getInsureItemStepName() {
        return insureItemStepName;
    }

    public String getIsSalesNotStock() {
        return isSalesNotStock;
    }

    public void setIsSalesNotStock(String isSalesNotStock) {
        this.isSalesNotStock = isSalesNotStock;
    }

    public String getNameSpec() {
        return nameSpec;
    }

    public String getNameSpecColor() {
        return nameSpecColor;
    }

    public String getNewDevice() {
        return newDevice;
    }

    public String getNewDeviceId() {
        return newDeviceId;
    }

    public String getNu() {
        return nu;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public double getPayablePrice() {
        return payablePrice;
    }

    public double getPaymentPrice() {
        return paymentPrice;
    }

    public double getQty() {
        return qty;
    }

    /**
     * Replaces the quantity outright. No other field, such as totalPrice, is recalculated.
     */
    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getReceiptCode() {
        return receiptCode;
    }

    public void setReceiptCode(String receiptCode) {
        this.receiptCode = receiptCode;
    }

    public String getReceiptInfo() {
        return receiptInfo;
    }

    public String getReceiptType() {
        return receiptType;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    public String getReceiptTypeName() {
        return receiptTypeName;
    }

    public double getReceivablePrice() {
        return receivablePrice;
    }

    public String getReceiveStutas() {
        return receiveStutas;
    }

    public String getRecoilFlag() {
        return recoilFlag;
    }

    public void setRecoilFlag(String recoilFlag) {
        this.recoilFlag = recoilFlag;
    }

    public String getRedRecoilId() {
        return redRecoilId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSaler1() {
        return saler1;
    }

    public void setSaler1(String saler1) {
        this.saler1 = saler1;
    }

    public String getSaler2() {
        return saler2;
    }

    public String getSalesType() {
        return salesType;
    }

    public String getSalesTypeName() {
        return salesTypeName;
    }

    public String getSecurityReceiveStutas() {
        return securityReceiveStutas;
    }

    public String getSendQty() {
        return sendQty;
    }

    public String getSoldCode() {
        return soldCode;
    }

    public void setSoldCode(String soldCode) {
        this.soldCode = soldCode;
    }

    public String getSoldId() {
        return soldId;
    }

    public String getStageStatus() {
        return stageStatus;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Overwrites only status; stageStatus, receiveStutas and securityReceiveStutas keep their
     * values.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getSummary() {
        return summary;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public boolean isRedRecoil() {
        return redRecoil;
    }

    /**
     * Flips only this boolean; recoilFlag and redRecoilId keep their values.
     */
    public void setRedRecoil(boolean redRecoil) {
        this.redRecoil = redRecoil;
    }
}
