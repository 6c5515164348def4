/*
 * Holds the string fields of one bill item and its insurance sub-item, with a getter and setter
 * for each field and one derived display label. Nothing is validated or converted: every value,
 * including the numeric-looking codes, stays a String and is returned exactly as set.
 */
package com.xys.libzxing.zxing.utils;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole bean, whose fields are all Strings, be serialized as
 * one object.
 */
public class AcceptInsureItemBean implements Serializable{

    private String id;
    private String billType; // 订单类型( 1:预约单，2:开单,  3:收货单,4:开单详情,5:开单详情发货, 6:开单详情续保)
    private String billItemId; // 订单id
    private String goodsName; // 产品名称
    private String spec; // 产品尺码
    private String specLabel; // 产品规格
    private String color; // 产品颜色
    private String imei;// imei
    private String insureItemId; // 步骤意外保险子项Id
    private String step;// 步骤，1预约2收货3开单4开单详情5发货6续保

    public String getId() {
        return this.id;
    }

    public String getBillType() {
        return this.billType;
    }

    public String getBillItemId() {
        return this.billItemId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    /**
     * Joins goodsName, specLabel and color, skipping any that are null or empty, with two spaces
     * before each added part; for example "Phone", empty, "Black" gives "Phone  Black". It uses
     * specLabel, not spec. If goodsName is empty but another part is set, the result starts with
     * two spaces.
     */
    public String getNameSpecColor(){
        // Starting from "" rather than null keeps the later concatenation from inserting the text
        // "null", and yields "" when all three parts are empty.
        String nameSpecColor = "";
        if(!TextUtils.isEmpty(this.goodsName)){
            nameSpecColor = this.goodsName;
        }

        if(!TextUtils.isEmpty(this.specLabel)){
            nameSpecColor += "  " + this.specLabel;
        }

        if(!TextUtils.isEmpty(this.color)){
            nameSpecColor += "  " + this.color;
        }

        return nameSpecColor;
    }

    public String getSpec() {
        return this.spec;
    }

    public String getSpecLabel(){
        return specLabel;
    }

    public String getColor() {
        return this.color;
    }

    public String getImei(){
        return this.imei;
    }

    public String getInsureItemId() {
        return this.insureItemId;
    }

    public String getStep() {
        return this.step;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setBillItemId(String billItemId) {
        this.billItemId = billItemId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setInsureItemId(String insureItemId) {
        this.insureItemId = insureItemId;
    }

    public void setStep(String step) {
        this.step = step;
    }

}
