/*
 * Holds one account-course entry with its current and total amounts, plus a parent reference, a
 * level and a leaf flag. In the sample, parent holds another entry's id. The level and isLeaf
 * values are stored as given, and nothing here builds or checks a hierarchy from them. Plain
 * accessors only.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class BusinessCircumstanceData implements Serializable {
    /**
     * id : 1e06d0b339dd4a78a6b6e2ed5a81ff96
     * parent : 1fa95776b1bf4d3e89b0221878a1f58e
     * level : 1
     * isLeaf : true
     * accountCourseId : 1e06d0b339dd4a78a6b6e2ed5a81ff96
     * accountCourseName : 零售收入
     * accountCourseType : 0
     * accountCourseCode : PRI-18
     * curPrice : 0
     * totalPrice : 0
     */

    private String id;
    private String parent;
    private int level;
    /**
     * The getter is named isIsLeaf and the setter setIsLeaf, so JavaBeans-style introspection sees
     * a property named isLeaf, matching the field.
     */
    private boolean isLeaf;
    private String accountCourseId;
    private String accountCourseName;
    /**
     * A String even though the sample value above is numeric, so comparisons need string equality
     * rather than numeric tests.
     */
    private String accountCourseType;
    private String accountCourseCode;
    /**
     * Doubles that default to 0.0, matching the zero sample values; sums follow floating-point
     * rounding.
     */
    private double curPrice;
    private double totalPrice;

    public String getId() {
        return id;
    }

    public String getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public boolean isIsLeaf() {
        return isLeaf;
    }

    public String getAccountCourseId() {
        return accountCourseId;
    }

    public String getAccountCourseName() {
        return accountCourseName;
    }

    public String getAccountCourseType() {
        return accountCourseType;
    }

    public String getAccountCourseCode() {
        return accountCourseCode;
    }

    public double getCurPrice() {
        return curPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIsLeaf(boolean isLeaf) {
        this.isLeaf = isLeaf;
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

    public void setAccountCourseCode(String accountCourseCode) {
        this.accountCourseCode = accountCourseCode;
    }

    public void setCurPrice(double curPrice) {
        this.curPrice = curPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
