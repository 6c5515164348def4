/*
 * Holds a unit's id, name and type together with three amounts: payablePrice and receivablePrice
 * as doubles and balancePrice as an int.
 */
package com.shop.mdy.model;

public class RetYsyfxqData {
	/**
	 * balancePrice is an int, so a caller holding a fractional amount has to convert it before
	 * calling setBalancePrice. The class never derives it from the other two amounts.
	 */
	private int balancePrice;
	private double payablePrice;
	private double receivablePrice;
	private String unitsId;
	private String unitsName;
	private String unitsType;
	
	public int getBalancePrice() {
		return balancePrice;
	}
	public double getPayablePrice() {
		return payablePrice;
	}
	public double getReceivablePrice() {
		return receivablePrice;
	}
	public String getUnitsId() {
		return unitsId;
	}
	public String getUnitsName() {
		return unitsName;
	}
	public String getUnitsType() {
		return unitsType;
	}
	public void setBalancePrice(int balancePrice) {
		this.balancePrice = balancePrice;
	}
	public void setPayablePrice(double payablePrice) {
		this.payablePrice = payablePrice;
	}
	public void setReceivablePrice(double receivablePrice) {
		this.receivablePrice = receivablePrice;
	}
	public void setUnitsId(String unitsId) {
		this.unitsId = unitsId;
	}
	public void setUnitsName(String unitsName) {
		this.unitsName = unitsName;
	}
	public void setUnitsType(String unitsType) {
		this.unitsType = unitsType;
	}
	
}
