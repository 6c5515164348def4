/*
 * Stores one commission setting for a goods item at an office as plain fields with getters and
 * setters. getNameSpec builds a display label from the goods name and the spec label. The class
 * implements Serializable, so every field must stay a serializable type.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class PercentStoreData implements Serializable {

    /**
     * The three commission amounts are strings while commissionExtra and commissionPercent are
     * doubles, so callers parse the amounts themselves.
     */
    private String commissionAmount;
    private String commissionAmount2;
    private String commissionAmount3;
    /**
     * Primitive doubles default to 0.0 when unset, so an absent percent reads the same as a zero
     * percent.
     */
    private double commissionExtra;
    private String commissionMode;
    private double commissionPercent;
    private String goodsId;
    private String goodsName;
    private String officeGroupFlag;
    private String officeId;
    private String officeName;
    private String remarks;
    private String updateDate;
    private String updateName;
    private String spec;
    /**
     * Read only by getNameSpec in this class.
     */
    private String specLabel;

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getCommissionAmount2() {
        return commissionAmount2;
    }

    public String getCommissionAmount3() {
        return commissionAmount3;
    }

    public double getCommissionExtra() {
        return commissionExtra;
    }

    public String getCommissionMode() {
        return commissionMode;
    }

    public double getCommissionPercent() {
        return commissionPercent;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    /**
     * Joins goodsName and specLabel with two spaces and skips any part that TextUtils.isEmpty
     * reports as null or empty, so the result is never null. Examples: "Cable" and "1m" give
     * "Cable  1m"; "Cable" and null give "Cable"; null and "1m" give "  1m" with the two spaces
     * leading; both empty give "".
     */
    public String getNameSpec() {
        // Starting from the empty string means the concatenation below never yields the text
        // "null" when goodsName is missing.
        String nameSpec = "";
        if (!TextUtils.isEmpty(this.goodsName)) {
            nameSpec = this.goodsName;
        }
        if (!TextUtils.isEmpty(this.specLabel)) {
            nameSpec = nameSpec + "  " + this.specLabel;
        }
        return nameSpec;
    }

    public String getOfficeGroupFlag() {
        return officeGroupFlag;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCommissionAmount2(String commissionAmount2) {
        this.commissionAmount2 = commissionAmount2;
    }

    public void setCommissionAmount3(String commissionAmount3) {
        this.commissionAmount3 = commissionAmount3;
    }

    public void setCommissionExtra(double commissionExtra) {
        this.commissionExtra = commissionExtra;
    }

    public void setCommissionMode(String commissionMode) {
        this.commissionMode = commissionMode;
    }

    public void setCommissionPercent(double commissionPercent) {
        this.commissionPercent = commissionPercent;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOfficeGroupFlag(String officeGroupFlag) {
        this.officeGroupFlag = officeGroupFlag;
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

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }
}
