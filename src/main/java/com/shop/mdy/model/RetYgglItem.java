/*
 * Holds one saler's record within an office: the office id, the saler's name and id, and two
 * double amounts.
 */
package com.shop.mdy.model;

public class RetYgglItem {
	
	private String officeId;
	private String saler;
	private String salerId;
	/**
	 * basicWages and commission are independent, both 0.0 by default, and no total of them is
	 * computed here.
	 */
	private double basicWages;
	private double commission;
	
	public double getBasicWages() {
		return basicWages;
	}
	public double getCommission() {
		return commission;
	}
	public String getOfficeId() {
		return officeId;
	}
	public String getSaler() {
		return saler;
	}
	public String getSalerId() {
		return salerId;
	}
	public void setBasicWages(double basicWages) {
		this.basicWages = basicWages;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}
	public void setSaler(String saler) {
		this.saler = saler;
	}
	public void setSalerId(String salerId) {
		this.salerId = salerId;
	}
	
	

}
