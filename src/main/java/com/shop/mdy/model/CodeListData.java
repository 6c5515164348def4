/*
 * Collects many values in one flat class: counts, prices and profits as doubles, dates as longs,
 * and codes, names and flags as text. The class sets none of them itself. Unfilled fields stay
 * null for text and lists and 0 for numbers, so check them before use. There are only getters, and
 * Serializable lets the object pass through Java serialization.
 */
package com.shop.mdy.model;

import com.xys.libzxing.zxing.utils.ImeiAssistItems;
import java.io.Serializable;
import java.util.List;

/**
 * The "vo" part of a list answer: totals and summary values of the query, or one record's detail.
 */
public class CodeListData implements Serializable {
    private String all;
    private double amount;
    private double avgPrice;
    private double balance;
    private String billId;
    private double businessPrice;
    private String color;
    private String colorLabel;
    /**
     * colorLabel and colorLable are two separate fields with separate getters, and each holds only
     * what was put into it.
     */
    private String colorLable;
    private String couponCode;
    private String couponGoodsTypeNames;
    private String couponName;
    private String couponType;
    /**
     * Dates are long numbers and read 0 when absent.
     */
    private long createDate;
    private String customerLevel;
    private double discountsPrice;
    private String goodsName;
    /**
     * goodsQty and physQty are separate doubles; nothing here derives one from the other.
     */
    private double goodsQty;
    private double grossProfit;
    private String hasReceive;
    private String id;
    private String imei;
    /**
     * imeiAssist, imeiAssist2 and the imeiAssistItems list are separate fields, and none is built
     * from the others.
     */
    private String imeiAssist;
    private String imeiAssist2;
    /**
     * Null, not empty, when never filled, so check it before iterating.
     */
    private List<ImeiAssistItems> imeiAssistItems;
    private String img;
    /**
     * Held as text, so parse it before counting days.
     */
    private String inventoryAgeDay;
    private String name;
    private String nameSpec;
    private String nickName;
    private String orderNum;
    private String pageTitle;
    /**
     * Held as text, unlike payUnitPrice beside it, which is a double.
     */
    private String payUnitPonint;
    private double payUnitPrice;
    private String person_num;
    private String phone;
    private double physQty;
    private double price;
    private double qty;
    private long receiptDate;
    private String returning;
    private String salesCanal;
    private long salesCreateDate;
    private String status;
    /**
     * totalPrice and totalQty are text, while totalSum, price and qty are doubles. Parse the text
     * fields before doing arithmetic, and expect null rather than 0 when they are missing.
     */
    private String totalPrice;
    private String totalQty;
    private double totalSum;
    private String typeSpec;
    /**
     * waitingGoBack and waitingVisitCount are both held as text.
     */
    private String waitingGoBack;
    private String waitingVisitCount;
    private String warehouseName;

    public String getAll() {
        return all;
    }

    public double getAmount() {
        return amount;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public double getBalance() {
        return balance;
    }

    public String getBillId() {
        return billId;
    }

    public double getBusinessPrice() {
        return businessPrice;
    }

    public String getColor() {
        return color;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public String getColorLable() {
        return colorLable;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponGoodsTypeNames() {
        return couponGoodsTypeNames;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponType() {
        return couponType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public double getDiscountsPrice() {
        return discountsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public double getGoodsQty() {
        return goodsQty;
    }

    public double getGrossProfit() {
        return grossProfit;
    }

    public String getHasReceive() {
        return hasReceive;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getImeiAssist() {
        return imeiAssist;
    }

    public String getImeiAssist2() {
        return imeiAssist2;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<ImeiAssistItems> getImeiAssistItems() {
        return imeiAssistItems;
    }

    public String getImg() {
        return img;
    }

    public String getInventoryAgeDay() {
        return inventoryAgeDay;
    }

    public String getName() {
        return name;
    }

    public String getNameSpec() {
        return nameSpec;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getPayUnitPonint() {
        return payUnitPonint;
    }

    public double getPayUnitPrice() {
        return payUnitPrice;
    }

    public String getPerson_num() {
        return person_num;
    }

    public String getPhone() {
        return phone;
    }

    public double getPhysQty() {
        return physQty;
    }

    public double getPrice() {
        return price;
    }

    public double getQty() {
        return qty;
    }

    public long getReceiptDate() {
        return receiptDate;
    }

    public String getReturning() {
        return returning;
    }

    public String getSalesCanal() {
        return salesCanal;
    }

    public long getSalesCreateDate() {
        return salesCreateDate;
    }

    public String getStatus() {
        return status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public double getTotalSum() {
        return totalSum;
    }

    public String getTypeSpec() {
        return typeSpec;
    }

    public String getWaitingGoBack() {
        return waitingGoBack;
    }

    public String getWaitingVisitCount() {
        return waitingVisitCount;
    }

    public String getWarehouseName() {
        return warehouseName;
    }
}
