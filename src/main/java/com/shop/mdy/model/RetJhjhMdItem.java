/*
 * Carries one item row with the same goods, spec, color, office, plan id, quantity and type
 * properties as RetJhjhData but without flag or spbj. Its getNameSpecColor builds the same
 * two-space-joined label from goodsName, specLabel and color, and all other methods simply read or
 * write one field.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class RetJhjhMdItem implements Serializable {
  private String color;
  private String colorCode;
  private String goodsId;
  private String goodsName;
  private String officeId;
  private String officeName;
  private int planPurchaseQty;
  private String purchasePlanId;
  private String spec;
  private String specLabel;
  private String type;

  public String getColor() {
    return this.color;
  }

  public String getColorCode() {
    return this.colorCode;
  }

  public String getGoodsId() {
    return this.goodsId;
  }

  public String getGoodsName() {
    return this.goodsName;
  }

  /**
   * Each step reads the string the previous step produced, so the parts always come out as name,
   * spec, color; with goodsName "X" and both specLabel and color empty the result is just "X", and
   * with all three empty it is "".
   */
  public String getNameSpecColor() {
    String partial = "";
    String result = partial;
    if (!TextUtils.isEmpty(this.goodsName)) {
      result = this.goodsName;
    }
    partial = result;
    if (!TextUtils.isEmpty(this.specLabel)) {
      partial = result + "  " + this.specLabel;
    }
    result = partial;
    // Uses color, not colorCode, so an item with only colorCode set shows no color in the label.
    if (!TextUtils.isEmpty(this.color)) {
      result = partial + "  " + this.color;
    }
    return result;
  }

  public String getOfficeId() {
    return this.officeId;
  }

  public String getOfficeName() {
    return this.officeName;
  }

  public int getPlanPurchaseQty() {
    return this.planPurchaseQty;
  }

  public String getPurchasePlanId() {
    return this.purchasePlanId;
  }

  public String getSpec() {
    return this.spec;
  }

  public String getSpecLabel() {
    return this.specLabel;
  }

  public String getType() {
    return this.type;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public void setColorCode(String colorCode) {
    this.colorCode = colorCode;
  }

  public void setGoodsId(String goodsId) {
    this.goodsId = goodsId;
  }

  public void setGoodsName(String goodsName) {
    this.goodsName = goodsName;
  }

  public void setOfficeId(String officeId) {
    this.officeId = officeId;
  }

  public void setOfficeName(String officeName) {
    this.officeName = officeName;
  }

  public void setPlanPurchaseQty(int planPurchaseQty) {
    this.planPurchaseQty = planPurchaseQty;
  }

  public void setPurchasePlanId(String purchasePlanId) {
    this.purchasePlanId = purchasePlanId;
  }

  public void setSpec(String spec) {
    this.spec = spec;
  }

  public void setSpecLabel(String specLabel) {
    this.specLabel = specLabel;
  }

  public void setType(String type) {
    this.type = type;
  }
}
