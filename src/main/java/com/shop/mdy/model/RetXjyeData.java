/*
 * Holds one office's id and name with two double amounts, each stored as set with no checks.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class RetXjyeData implements Serializable {

	private String officeId;
	private String officeName;
	/**
	 * businessPrice and balancePrice are independent; setting one never changes the other, and
	 * both start at 0.0.
	 */
	private double businessPrice;
	private double balancePrice;

	public double getBalancePrice() {
		return balancePrice;
	}

	public double getBusinessPrice() {
		return businessPrice;
	}

	public String getOfficeId() {
		return officeId;
	}

	public String getOfficeName() {
		return officeName;
	}

	public void setBalancePrice(double balancePrice) {
		this.balancePrice = balancePrice;
	}

	public void setBusinessPrice(double businessPrice) {
		this.businessPrice = businessPrice;
	}

	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

}
