/*
 * Describes a nested node in the same tree as RetJyqkData, with an identical set of properties.
 * Because items holds further RetJyqkItem objects, the nesting can go to any depth, and nothing
 * here limits it or guards against a node appearing in its own subtree.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetJyqkItem implements Serializable {
  private String accountCourseCode;
  private String accountCourseId;
  private String accountCourseName;
  private String accountCourseType;
  private double curPrice;
  private boolean isLeaf;
  /**
   * Self-typed, so code that walks the tree must recurse or loop and must allow for null lists at
   * any level.
   */
  private List<RetJyqkItem> items;
  private int level;
  /**
   * A plain string, not a reference to the parent object, so moving to the parent needs a lookup
   * by that value.
   */
  private String parent;
  /**
   * Stored, not summed from the children's curPrice or totalPrice, so it holds whatever value was
   * set.
   */
  private double totalPrice;

  public String getAccountCourseCode() {
    return this.accountCourseCode;
  }

  public String getAccountCourseId() {
    return this.accountCourseId;
  }

  public String getAccountCourseName() {
    return this.accountCourseName;
  }

  public String getAccountCourseType() {
    return this.accountCourseType;
  }

  public double getCurPrice() {
    return this.curPrice;
  }

  public boolean getIsLeaf() {
    return this.isLeaf;
  }

  public List<RetJyqkItem> getItems() {
    return this.items;
  }

  public int getLevel() {
    return this.level;
  }

  public String getParent() {
    return this.parent;
  }

  public double getTotalPrice() {
    return this.totalPrice;
  }

  public void setAccountCourseCode(String accountCourseCode) {
    this.accountCourseCode = accountCourseCode;
  }

  public void setAccountCourseId(String accountCourseId) {
    this.accountCourseId = accountCourseId;
  }

  public void setAccountCourseName(String accountCourseName) {
    this.accountCourseName = accountCourseName;
  }

  public void setAccountCourseType(String accountCourseType) {
    this.accountCourseType = accountCourseType;
  }

  public void setCurPrice(double curPrice) {
    this.curPrice = curPrice;
  }

  public void setIsLeaf(boolean isLeaf) {
    this.isLeaf = isLeaf;
  }

  public void setItems(List<RetJyqkItem> items) {
    this.items = items;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public void setParent(String parent) {
    this.parent = parent;
  }

  public void setTotalPrice(double totalPrice) {
    this.totalPrice = totalPrice;
  }
}
