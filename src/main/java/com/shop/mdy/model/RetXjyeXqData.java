/*
 * Holds one detail row with office, business type, amount, summary, handler name and a handle time
 * as a long.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * 现金余额详情
 *
 */
public class RetXjyeXqData implements Serializable {

	private String officeName;
	private String businessType;
	/**
	 * totalPrice and strTotalPrice are set independently; setTotalPrice(12.5) leaves strTotalPrice
	 * as it was, which is null by default.
	 */
	private double totalPrice;
	private String summary;
	private String handleName;
	/**
	 * Stored as a raw long with no unit enforced here; it stays 0 when never set.
	 */
	private long handleDate;
	private String strTotalPrice;
	public String getBusinessType() {
		return businessType;
	}
	public long getHandleDate() {
		return handleDate;
	}
	public String getHandleName() {
		return handleName;
	}
	public String getOfficeName() {
		return officeName;
	}
	public String getStrTotalPrice() {
		return strTotalPrice;
	}
	public String getSummary() {
		return summary;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public void setHandleDate(long handleDate) {
		this.handleDate = handleDate;
	}
	public void setHandleName(String handleName) {
		this.handleName = handleName;
	}
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}
	public void setStrTotalPrice(String strTotalPrice) {
		this.strTotalPrice = strTotalPrice;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	
}
