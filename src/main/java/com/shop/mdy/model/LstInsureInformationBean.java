/*
 * Holds one insurance information record with its id, type, picture path, item id, remarks, codes
 * and flags. It is Serializable, so all its fields go through Java serialization together.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class LstInsureInformationBean implements Serializable {
    private String backFlag;
    private String companyCode;
    /**
     * A long that stays at 0 when unset, while the flags and codes beside it are strings.
     */
    private long createDate;
    private String delFlag;
    private String id;
    private String insureItemId;
    private String picPath;
    private String printImei;
    private String remarks;
    private String type;
    /**
     * An int that stays at 0, so a year that was never set reads as 0.
     */
    private int year;

    /**
     * Has to be declared explicitly, because declaring the other constructors removes the
     * compiler's default one; it leaves every field null or zero.
     */
    public LstInsureInformationBean() {
    }

    /**
     * Sets only these five fields: backFlag, companyCode, delFlag and printImei stay null, and
     * createDate and year stay 0 until their setters are called.
     */
    public LstInsureInformationBean(String id, String picPath, String type, String insureItemId, String remarks) {
        this.id = id;
        this.picPath = picPath;
        this.type = type;
        this.insureItemId = insureItemId;
        this.remarks = remarks;
    }

    /**
     * Works like the five-argument form but also leaves picPath and insureItemId null.
     */
    public LstInsureInformationBean(String id, String type, String remarks) {
        this.id = id;
        this.type = type;
        this.remarks = remarks;
    }

    public String getBackFlag() {
        return this.backFlag;
    }

    public String getCompanyCode() {
        return this.companyCode;
    }

    public long getCreateDate() {
        return this.createDate;
    }

    public String getDelFlag() {
        return this.delFlag;
    }

    public String getId() {
        return this.id;
    }

    public String getInsureItemId() {
        return this.insureItemId;
    }

    public String getPicPath() {
        return this.picPath;
    }

    public String getPrintImei() {
        return this.printImei;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public String getType() {
        return this.type;
    }

    public int getYear() {
        return this.year;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsureItemId(String insureItemId) {
        this.insureItemId = insureItemId;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPrintImei(String printImei) {
        this.printImei = printImei;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
