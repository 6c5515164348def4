/*
 * Pairs one BrokenScreenRiskDataBean with OSSInfo and upload counts in its first three fields.
 * Separately, it carries a flat set of customer, goods and status fields plus two CreditgradeBean
 * grades. The two groups are independent: nothing copies values between data and the flat fields,
 * so a name such as imei, status or address may hold different values in each. All members are
 * plain accessors with no checks, and the class and its nested UploadInfoBean are marked
 * Serializable.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class BrokenScreenRiskDetail implements Serializable {

    /**
     * Nested record, separate from the flat fields declared further down; it is null until setData
     * is called.
     */
    private BrokenScreenRiskDataBean data;
    private OSSInfo OSS;
    private UploadInfoBean uploadInfo;

    public BrokenScreenRiskDataBean getData() {
        return data;
    }

    public OSSInfo getOSS() {
        return OSS;
    }

    public UploadInfoBean getUploadInfo() {
        return uploadInfo;
    }

    public void setData(BrokenScreenRiskDataBean data) {
        this.data = data;
    }

    public void setOSS(OSSInfo OSS) {
        this.OSS = OSS;
    }

    public void setUploadInfo(UploadInfoBean uploadInfo) {
        this.uploadInfo = uploadInfo;
    }

    /**
     * Three counters stored as given. The sample above has count equal to uploadCount plus
     * notUploadCount, but nothing here computes or checks that. BrokenScreenRiskInfo nests its own
     * class with the same name and fields; the two are distinct types and cannot be assigned to
     * each other.
     */
    public static class UploadInfoBean implements Serializable {
        /**
         * notUploadCount : 0
         * uploadCount : 1
         * count : 1
         */

        private int notUploadCount;
        private int uploadCount;
        private int count;

        public int getNotUploadCount() {
            return notUploadCount;
        }

        public int getUploadCount() {
            return uploadCount;
        }

        public int getCount() {
            return count;
        }

        public void setNotUploadCount(int notUploadCount) {
            this.notUploadCount = notUploadCount;
        }

        public void setUploadCount(int uploadCount) {
            this.uploadCount = uploadCount;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    private String address;
    private String backFlag;
    private String color;
    private String colorLabel;
    /**
     * One of two CreditgradeBean references; the other is userCreditgrade below. Both stay null
     * unless their setters are called.
     */
    private CreditgradeBean companyCreditgrade;
    private String createId;
    private String customer;
    private String customerId;
    private String customerPhone;
    private String goodsId;
    private String goodsName;
    private String goodsType;
    private String id;
    private String idCard;
    private String imei;
    /**
     * Kept as a String here, while BrokenScreenRiskDataBean stores insuredPrice as a double. Any
     * arithmetic on this value needs a parse first, and an unset value is null rather than 0.
     */
    private String insuredPrice;
    private String remarks;
    private String status;
    private CreditgradeBean userCreditgrade;

    public String getAddress() {
        return address;
    }

    public String getBackFlag() {
        return backFlag;
    }

    public String getColor() {
        return color;
    }

    public String getColorLabel() {
        return colorLabel;
    }

    public CreditgradeBean getCompanyCreditgrade() {
        return companyCreditgrade;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCustomer() {
        return customer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getImei() {
        return imei;
    }

    public String getInsuredPrice() {
        return insuredPrice;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public CreditgradeBean getUserCreditgrade() {
        return userCreditgrade;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }

    public void setCompanyCreditgrade(CreditgradeBean companyCreditgrade) {
        this.companyCreditgrade = companyCreditgrade;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInsuredPrice(String insuredPrice) {
        this.insuredPrice = insuredPrice;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserCreditgrade(CreditgradeBean userCreditgrade) {
        this.userCreditgrade = userCreditgrade;
    }
}
