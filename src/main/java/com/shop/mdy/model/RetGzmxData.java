/*
 * Holds one pay breakdown keyed by saler and salerId: a basic salary, a row of commission amounts,
 * several allowances, reward and punish amounts, and a total, each behind a plain getter and
 * setter. No method computes anything, so every getter returns exactly what its setter last
 * stored, with unset numbers reading 0.0 and unset strings reading null.
 */
package com.shop.mdy.model;

/**
 * Mutable bean with only the implicit no-argument constructor, so it is built empty and filled one
 * property at a time through the setters.
 */
public class RetGzmxData {
  /**
   * Kept as a double like the amounts, so a whole-number code set here reads back as, say, 1.0,
   * and comparing it needs a numeric check rather than string or int equality.
   */
  private double actionType;
  private double basicSalary;
  private double cardNoCommission;
  private double cardVoucherCommission;
  private double distributionRoyalty;
  private double mealAllowance;
  private double otherAllowance;
  private double otherCommission;
  private double partsCommission;
  private double phoneCommission;
  private double postAllowance;
  /**
   * Stored as given with no sign rule; nothing here subtracts it from totalPrice or from anything
   * else.
   */
  private double punishPrice;
  private double rewardsPrice;
  /**
   * Both saler strings are free text, null until set, and neither is checked against the other.
   */
  private String saler;
  private String salerId;
  private double screensaverCommission;
  private double securityServiceCommission;
  private double seniorityAllowance;
  private double telAllowance;
  /**
   * Independent of the component fields: no method sums salary, commissions, allowances, rewards
   * or punishments into it, so it matches them only if whoever set it made it so.
   */
  private double totalPrice;
  /**
   * The accessors carry this same spelling, and bean-style property matching goes by accessor
   * names, so renaming the field alone keeps the property name while renaming an accessor changes
   * it.
   */
  private double trafficeAllowance;
  private double verificationCommission;

  public double getActionType() {
    return this.actionType;
  }

  public double getBasicSalary() {
    return this.basicSalary;
  }

  public double getCardNoCommission() {
    return this.cardNoCommission;
  }

  public double getCardVoucherCommission() {
    return this.cardVoucherCommission;
  }

  public double getDistributionRoyalty() {
    return this.distributionRoyalty;
  }

  public double getMealAllowance() {
    return this.mealAllowance;
  }

  public double getOtherAllowance() {
    return this.otherAllowance;
  }

  public double getOtherCommission() {
    return this.otherCommission;
  }

  public double getPartsCommission() {
    return this.partsCommission;
  }

  public double getPhoneCommission() {
    return this.phoneCommission;
  }

  public double getPostAllowance() {
    return this.postAllowance;
  }

  public double getPunishPrice() {
    return this.punishPrice;
  }

  public double getRewardsPrice() {
    return this.rewardsPrice;
  }

  public String getSaler() {
    return this.saler;
  }

  public String getSalerId() {
    return this.salerId;
  }

  public double getScreensaverCommission() {
    return this.screensaverCommission;
  }

  public double getSecurityServiceCommission() {
    return this.securityServiceCommission;
  }

  public double getSeniorityAllowance() {
    return this.seniorityAllowance;
  }

  public double getTelAllowance() {
    return this.telAllowance;
  }

  public double getTotalPrice() {
    return this.totalPrice;
  }

  public double getTrafficeAllowance() {
    return this.trafficeAllowance;
  }

  public double getVerificationCommission() {
    return this.verificationCommission;
  }

  /**
   * Setters take any double, including negative, NaN or infinite values, and keep it unchanged.
   */
  public void setActionType(double actionType) {
    this.actionType = actionType;
  }

  public void setBasicSalary(double basicSalary) {
    this.basicSalary = basicSalary;
  }

  public void setCardNoCommission(double cardNoCommission) {
    this.cardNoCommission = cardNoCommission;
  }

  public void setCardVoucherCommission(double cardVoucherCommission) {
    this.cardVoucherCommission = cardVoucherCommission;
  }

  public void setDistributionRoyalty(double distributionRoyalty) {
    this.distributionRoyalty = distributionRoyalty;
  }

  public void setMealAllowance(double mealAllowance) {
    this.mealAllowance = mealAllowance;
  }

  public void setOtherAllowance(double otherAllowance) {
    this.otherAllowance = otherAllowance;
  }

  public void setOtherCommission(double otherCommission) {
    this.otherCommission = otherCommission;
  }

  public void setPartsCommission(double partsCommission) {
    this.partsCommission = partsCommission;
  }

  public void setPhoneCommission(double phoneCommission) {
    this.phoneCommission = phoneCommission;
  }

  public void setPostAllowance(double postAllowance) {
    this.postAllowance = postAllowance;
  }

  public void setPunishPrice(double punishPrice) {
    this.punishPrice = punishPrice;
  }

  public void setRewardsPrice(double rewardsPrice) {
    this.rewardsPrice = rewardsPrice;
  }

  public void setSaler(String saler) {
    this.saler = saler;
  }

  public void setSalerId(String salerId) {
    this.salerId = salerId;
  }

  public void setScreensaverCommission(double screensaverCommission) {
    this.screensaverCommission = screensaverCommission;
  }

  public void setSecurityServiceCommission(double securityServiceCommission) {
    this.securityServiceCommission = securityServiceCommission;
  }

  public void setSeniorityAllowance(double seniorityAllowance) {
    this.seniorityAllowance = seniorityAllowance;
  }

  public void setTelAllowance(double telAllowance) {
    this.telAllowance = telAllowance;
  }

  public void setTotalPrice(double totalPrice) {
    this.totalPrice = totalPrice;
  }

  public void setTrafficeAllowance(double trafficeAllowance) {
    this.trafficeAllowance = trafficeAllowance;
  }

  public void setVerificationCommission(double verificationCommission) {
    this.verificationCommission = verificationCommission;
  }
}
