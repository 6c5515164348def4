/*
 * Mutable record of one entry holding a bill id, message and remind code/name pairs, remarks, a
 * creation time and a total price.
 */
package com.shop.mdy.model;

/*
 * 待处理单据-------------------------------------购货客户
 */
public class RetDjshDate {

    private String billId;
    /**
     * createDate is a primitive long and reads 0 when unset.
     */
    private long createDate;
    /**
     * messageCode and messageName are set separately and nothing keeps them in agreement; the same
     * holds for remindId and remindName.
     */
    private String messageCode;
    private String messageName;
    private String remarks;
    private String remindId;
    private String remindName;
    /**
     * totalPrice is a binary double, so decimal amounts are not exact: adding 0.1 and 0.2 gives
     * 0.30000000000000004, so round before showing or comparing sums.
     */
    private double totalPrice;


    public String getBillId() {
        return billId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessageName() {
        return messageName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRemindId() {
        return remindId;
    }

    public String getRemindName() {
        return remindName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRemindId(String remindId) {
        this.remindId = remindId;
    }

    public void setRemindName(String remindName) {
        this.remindName = remindName;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

}
