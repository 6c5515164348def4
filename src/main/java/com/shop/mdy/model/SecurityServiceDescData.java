/*
 * Holds one record as a plain data object. Each field is private and is reached only through a
 * getter and setter, which store and return the value as given with no checks or conversion.
 * getNameSpec is the only derived value: a display label built from goodsName and specLabel. The
 * items list holds nested ItemsBean rows, which follow the same accessor pattern. Both classes
 * implement Serializable, so writing a record with Java serialization also writes the items list
 * and its rows.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SecurityServiceDescData implements Serializable {

    private String backFlag;
    private String billCode;
    private String billId;
    private String billItemId;
    private String color;
    private String companyCode;
    /**
     * costPrice, salesPriceGt, salesPriceLt and unitPrice are primitive doubles, so a price that
     * was never set reads 0.0 rather than null, and nothing in this class tells a missing price
     * from a zero one.
     */
    private double costPrice;
    private String costPriceType;
    /**
     * createDate is a long here, while the nested rows keep beginDate and endDate as strings;
     * nothing in this class converts between the two forms.
     */
    private long createDate;
    private String customerMobile;
    private String customerName;
    private String delFlag;
    private String goodsName;
    private String gradeId;
    private String gradeName;
    private String id;
    private String imei;
    private String officeName;
    private String ownType;
    private String printImei;
    private String recoilFlag;
    private String saler1;
    private String salerPhone;
    private double salesPriceGt;
    private double salesPriceLt;
    private String securityId;
    private String securityName;
    /**
     * spec and specLabel have no getters or setters in this class, and specLabel is read only by
     * getNameSpec, so the label includes a spec only if something sets the field directly.
     */
    private String spec;
    private String specLabel;
    private double unitPrice;
    /**
     * year is a primitive int, so an unset year reads 0.
     */
    private int year;
    /**
     * items starts as null, and setItems stores the caller's list itself, so later changes the
     * caller makes to that list show through getItems.
     */
    private List<ItemsBean> items;


    public String getBackFlag() {
        return backFlag;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillItemId() {
        return billItemId;
    }

    public String getColor() {
        return color;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public String getCostPriceType() {
        return costPriceType;
    }

    public long getCreateDate() {
        return createDate;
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

    public String getGoodsName() {
        return goodsName;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    /**
     * Returns the stored list reference, not a copy, so adding or removing rows through it changes
     * this record; it returns null when no list was ever set.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Builds a display label from goodsName and specLabel joined by two spaces, skipping any part
     * that TextUtils.isEmpty reports as null or empty. For example, goodsName "Model A" with
     * specLabel "128G" gives "Model A  128G"; a null goodsName with specLabel "128G" gives "
     * 128G" with the two leading spaces kept; both empty give "".
     */
    public String getNameSpec() {
        // Starts from the empty string, not null, so the result is never null even when both parts
        // are missing.
        String nameSpec = "";
        if (!TextUtils.isEmpty(goodsName)) {
            nameSpec = goodsName;
        }
        // The separator is added only when specLabel has text, so a name with no spec ends without
        // trailing spaces.
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec = nameSpec + "  " + specLabel;
        }
        return nameSpec;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getOwnType() {
        return ownType;
    }

    public String getPrintImei() {
        return printImei;
    }

    public String getRecoilFlag() {
        return recoilFlag;
    }

    public String getSaler1() {
        return saler1;
    }

    public String getSalerPhone() {
        return salerPhone;
    }

    public double getSalesPriceGt() {
        return salesPriceGt;
    }

    public double getSalesPriceLt() {
        return salesPriceLt;
    }

    public String getSecurityId() {
        return securityId;
    }

    public String getSecurityName() {
        return securityName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getYear() {
        return year;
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

    public void setBillItemId(String billItemId) {
        this.billItemId = billItemId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCostPriceType(String costPriceType) {
        this.costPriceType = costPriceType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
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

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setOwnType(String ownType) {
        this.ownType = ownType;
    }

    public void setPrintImei(String printImei) {
        this.printImei = printImei;
    }

    public void setRecoilFlag(String recoilFlag) {
        this.recoilFlag = recoilFlag;
    }

    public void setSaler1(String saler1) {
        this.saler1 = saler1;
    }

    public void setSalerPhone(String salerPhone) {
        this.salerPhone = salerPhone;
    }

    public void setSalesPriceGt(double salesPriceGt) {
        this.salesPriceGt = salesPriceGt;
    }

    public void setSalesPriceLt(double salesPriceLt) {
        this.salesPriceLt = salesPriceLt;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * One row of the items list. It repeats some outer fields such as companyCode, printImei and
     * year as its own separate copies, and no code in this class keeps them in step with the outer
     * record.
     */
    public static class ItemsBean implements Serializable {

        private String backFlag;
        private String beginDate;
        private String companyCode;
        private String contentName;
        /**
         * createDate is a long like the outer one, while beginDate and endDate above are plain
         * strings; this class neither parses nor formats them.
         */
        private long createDate;
        private String delFlag;
        private String endDate;
        /**
         * gradePrice, maintenanceNum and the three warranty values are primitive doubles, so a row
         * that never received them reads 0.0 for each.
         */
        private double gradePrice;
        private String id;
        private double maintenanceNum;
        private String printImei;
        private String securitySoldId;
        private String summary;
        private double warrantyDate;
        private double warrantyEffectNum;
        private double warrantyNum;
        private int year;

        public String getBackFlag() {
            return backFlag;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getContentName() {
            return contentName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public String getEndDate() {
            return endDate;
        }

        public double getGradePrice() {
            return gradePrice;
        }

        public String getId() {
            return id;
        }

        public double getMaintenanceNum() {
            return maintenanceNum;
        }

        public String getPrintImei() {
            return printImei;
        }

        public String getSecuritySoldId() {
            return securitySoldId;
        }

        public String getSummary() {
            return summary;
        }

        public double getWarrantyDate() {
            return warrantyDate;
        }

        public double getWarrantyEffectNum() {
            return warrantyEffectNum;
        }

        public double getWarrantyNum() {
            return warrantyNum;
        }

        public int getYear() {
            return year;
        }

        public void setBackFlag(String backFlag) {
            this.backFlag = backFlag;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGradePrice(double gradePrice) {
            this.gradePrice = gradePrice;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaintenanceNum(double maintenanceNum) {
            this.maintenanceNum = maintenanceNum;
        }

        public void setPrintImei(String printImei) {
            this.printImei = printImei;
        }

        public void setSecuritySoldId(String securitySoldId) {
            this.securitySoldId = securitySoldId;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        /**
         * Stores the value unchanged; no range or sign check applies, so negative or fractional
         * values are kept as given.
         */
        public void setWarrantyDate(double warrantyDate) {
            this.warrantyDate = warrantyDate;
        }

        public void setWarrantyEffectNum(double warrantyEffectNum) {
            this.warrantyEffectNum = warrantyEffectNum;
        }

        public void setWarrantyNum(double warrantyNum) {
            this.warrantyNum = warrantyNum;
        }

        /**
         * Sets only this row's year; the outer record's year is a separate field with its own
         * setYear.
         */
        public void setYear(int year) {
            this.year = year;
        }
    }
}
