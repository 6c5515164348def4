/*
 * Models one refund record: header fields for bill, office, goods and the create, update and
 * confirm trail, a total price, and a list of RefundItemDataBean rows. Values are only stored and
 * returned, except that getNameSpec builds a label from goodsName and specLabel. The class does
 * not implement Serializable, so it cannot be written with Java serialization as it stands, and
 * neither can the RefundItemDataBean rows in items.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.util.List;

//退款信息的javabean
public class RefundDataBean {

    private String billCode;
    private String billType;
    /**
     * confirmDate is a string while createDate and updateDate are long values, so the three
     * timestamps need different handling when shown or compared.
     */
    private String confirmDate;
    private String confirmId;
    private String confirmer;
    private long createDate;
    private String createId;
    private String createName;
    /**
     * customerNum and goodsQty are int and default to 0 when unset.
     */
    private int customerNum;
    private String goodsId;
    private String goodsName;
    private int goodsQty;
    private String id;
    private String officeId;
    private String officeName;
    private String remarks;
    private String spec;
    private String specLabel;
    /**
     * status and billType are free strings, and no value set here is checked.
     */
    private String status;
    private String summary;
    /**
     * A double total. Nothing here ties it to the sum of refundPrice across items, so the two can
     * differ.
     */
    private double totalPrice;
    private long updateDate;
    private String updateId;
    private String updateName;
    /**
     * Null until setItems runs. getItems returns this same list reference, so a caller that adds
     * or removes rows changes this bean.
     */
    private List<RefundItemDataBean> items;

    public String getBillCode() {
        return billCode;
    }

    public String getBillType() {
        return billType;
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

    public long getCreateDate() {
        return createDate;
    }

    public String getCreateId() {
        return createId;
    }

    public String getCreateName() {
        return createName;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsQty() {
        return goodsQty;
    }

    public String getId() {
        return id;
    }

    public List<RefundItemDataBean> getItems() {
        return items;
    }

    /**
     * Joins goodsName and specLabel with two spaces and leaves out any part that is null or empty,
     * so the result is never null. Example: goodsName "Case" with specLabel "Black" gives "Case
     * Black"; a missing goodsName with specLabel "Black" gives "  Black" with two leading spaces.
     */
    public String getNameSpec() {
        // Starting from the empty string rather than null keeps the text "null" out of the result
        // when goodsName is missing.
        String name = "";
        if (!TextUtils.isEmpty(this.goodsName)) {
            name = this.goodsName;
        }
        if (!TextUtils.isEmpty(this.specLabel)) {
            name = name + "  " + this.specLabel;
        }
        return name;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * getSpec and getSpecLabel return the raw fields; only specLabel feeds getNameSpec.
     */
    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public String getUpdateId() {
        return updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setBillType(String billType) {
        this.billType = billType;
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

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsQty(int goodsQty) {
        this.goodsQty = goodsQty;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<RefundItemDataBean> items) {
        this.items = items;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
