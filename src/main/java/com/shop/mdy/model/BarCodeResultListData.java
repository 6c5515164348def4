/*
 * Holds one list row as plain fields: codes, ids and names, two long dates, amounts and quantities
 * as doubles, and status and flag texts. Only redRecoil has a setter. Every other field can only
 * be read through its getter, and no constructor fills the fields, so their values come from
 * outside this class. Implementing Serializable lets a row travel through Java serialization, for
 * example as an Intent extra.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * One row of a serial-number (IMEI) or cash/account flow list: the bill it belongs to and its amounts.
 */
public class BarCodeResultListData implements Serializable {
    /**
     * Text fields are null when never set, so check them before comparing or showing them.
     */
    private String backFlag;
    private double balancePrice;
    private String billCode;
    private String billId;
    private String billType;
    private String billTypeName;
    private String businessType;
    private String businessTypeName;
    private String cashCode;
    /**
     * Dates are stored as long numbers. Like every numeric field here, they read 0 when the value
     * was never set.
     */
    private long confirmDate;
    private double costTotalPrice;
    private long createDate;
    private String createId;
    private String createName;
    private String customerName;
    private String dealingsUnitsName;
    /**
     * Held as text, unlike qty, which is a double, so callers must parse it themselves.
     */
    private String everyQty;
    private double giveCostTotalPrice;
    private String goodsName;
    private double grossProfitBalanceAmount;
    private double grossprofit;
    /**
     * id and billId are separate fields, and nothing in this class ties one to the other.
     */
    private String id;
    private String imei;
    private double increasePrice;
    private String nameSpecColor;
    private String nameSpecColor2;
    private String officeName;
    private String paymentMode;
    private String paymentModeName;
    /**
     * Stored as a double, so fractional quantities pass through unchanged.
     */
    private double qty;
    private String recoilFlag;
    private String redRecoilId;
    private double reducePrice;
    private String remarks;
    private String saler1;
    private String salerId1;
    /**
     * status and status1 are separate texts, each with its own getter.
     */
    private String status;
    private String status1;
    private String summary;
    private String timeStamp;
    private double totalPrice;
    /**
     * Starts false. recoilFlag, redRecoilId and this boolean are three separate fields, and
     * setRedRecoil changes only the boolean, so the two strings keep whatever they held.
     */
    private boolean redRecoil;

    public String getBackFlag() {
        return backFlag;
    }

    public double getBalancePrice() {
        return balancePrice;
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

    public String getBillTypeName() {
        return billTypeName;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public String getCashCode() {
        return cashCode;
    }

    public long getConfirmDate() {
        return confirmDate;
    }

    public double getCostTotalPrice() {
        return costTotalPrice;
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

    public String getCustomerName() {
        return customerName;
    }

    public String getDealingsUnitsName() {
        return dealingsUnitsName;
    }

    public String getEveryQty() {
        return everyQty;
    }

    public double getGiveCostTotalPrice() {
        return giveCostTotalPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGrossProfitBalanceAmount() {
        return grossProfitBalanceAmount;
    }

    public double getGrossprofit() {
        return grossprofit;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public double getIncreasePrice() {
        return increasePrice;
    }

    public String getNameSpecColor() {
        return nameSpecColor;
    }

    public String getNameSpecColor2() {
        return nameSpecColor2;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentModeName() {
        return paymentModeName;
    }

    public double getQty() {
        return qty;
    }

    public String getRecoilFlag() {
        return recoilFlag;
    }

    public String getRedRecoilId() {
        return redRecoilId;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSaler1() {
        return saler1;
    }

    public String getSalerId1() {
        return salerId1;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus1() {
        return status1;
    }

    public String getSummary() {
        return summary;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public boolean isRedRecoil() {
        return redRecoil;
    }

    public void setRedRecoil(boolean redRecoil) {
        this.redRecoil = redRecoil;
    }
}
