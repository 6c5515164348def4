/*
 * Carries one row tying a goods item, with its spec, spec label, color and color code, to an
 * office and a purchasePlanId, plus an int planPurchaseQty and the flag, spbj and type strings.
 * Besides plain accessors it offers getNameSpecColor, which builds a display label from goodsName,
 * specLabel and color.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

public class RetJhjhData implements Serializable {
  private String color;
  private String colorCode;
  private String flag;
  private String goodsId;
  private String goodsName;
  private String officeId;
  private String officeName;
  /**
   * An int that reads 0 when never set, which cannot be told apart from an explicit zero.
   */
  private int planPurchaseQty;
  private String purchasePlanId;
  private String spbj;
  private String spec;
  private String specLabel;
  private String type;

  public String getColor() {
    return this.color;
  }

  public String getColorCode() {
    return this.colorCode;
  }

  public String getFlag() {
    return this.flag;
  }

  public String getGoodsId() {
    return this.goodsId;
  }

  public String getGoodsName() {
    return this.goodsName;
  }

  /**
   * Joins the non-empty parts in the order goodsName, specLabel, color, putting two spaces before
   * each of the last two; goodsName "A", specLabel null and color "Red" give "A  Red", while an
   * empty goodsName with specLabel "S" gives "  S", starting with the separator.
   */
  public String getNameSpecColor() {
    String partial = "";
    String result = partial;
    // TextUtils.isEmpty treats null and "" the same, so neither a null field nor an empty one adds
    // any text.
    if (!TextUtils.isEmpty(this.goodsName)) {
      result = this.goodsName;
    }
    partial = result;
    if (!TextUtils.isEmpty(this.specLabel)) {
      partial = result + "  " + this.specLabel;
    }
    result = partial;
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

  public String getSpbj() {
    return this.spbj;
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

  public void setFlag(String flag) {
    this.flag = flag;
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

  public void setSpbj(String spbj) {
    this.spbj = spbj;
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
