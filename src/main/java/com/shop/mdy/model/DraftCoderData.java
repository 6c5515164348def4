/*
 * Plain data holder for a draft record: goods, colour, office, sales type, draft quantity, status
 * and the bill it belongs to. It has only getters and setters, with no validation. Unlike the
 * other models here, it does not implement Serializable.
 */
package com.shop.mdy.model;

//草稿信息
public class DraftCoderData {
    private String goodsId;
    private String goodsName;
    private String color;
    private String colorLabel;
    private String officeId;
    private String officeName;
    private String salesType;
    private String salesTypeName;
    /**
     * A double quantity that reads 0.0 until it is set.
     */
    private double draftQty;
    /**
     * Free-text status. Any meaning is decided by callers.
     */
    private String status;
    private String id;
    /**
     * The bill id and bill code are set separately, and nothing keeps them consistent.
     */
    private String billId;
    private String billCode;
    /**
     * Held as a String, unlike the long createDate fields elsewhere, so any date handling needs
     * parsing by the caller.
     */
    private String updateDate;

    public String getBillCode() {
        return billCode;
    }
    public String getBillId() {
        return billId;
    }
    public String getColor() {
        return color;
    }
    public String getColorLabel() {
        return colorLabel;
    }
    public double getDraftQty() {
        return draftQty;
    }
    public String getGoodsId() {
        return goodsId;
    }
    public String getGoodsName() {
        return goodsName;
    }
    public String getId() {
        return id;
    }
    public String getOfficeId() {
        return officeId;
    }
    public String getOfficeName() {
        return officeName;
    }
    public String getSalesType() {
        return salesType;
    }
    public String getSalesTypeName() {
        return salesTypeName;
    }
    public String getStatus() {
        return status;
    }
    public String getUpdateDate() {
        return updateDate;
    }
    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
    public void setBillId(String billId) {
        this.billId = billId;
    }
    public void setColor(String color) {
        this.color = color;
    }
    public void setColorLabel(String colorLabel) {
        this.colorLabel = colorLabel;
    }
    public void setDraftQty(double draftQty) {
        this.draftQty = draftQty;
    }
    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }
    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }
    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }
    public void setSalesTypeName(String salesTypeName) {
        this.salesTypeName = salesTypeName;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
