/*
 * Groups figures for one saler1 and salerId1 pair with a list of RetXstjZyItem rows; the totals
 * here are stored, not summed from the items.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetXstjZyData {
	
	private String saler1;
	private String salerId1;
	//营业额
	private double totalPrice;
	/**
	 * totalQty and grossProfit start at 0.0 and change only through their setters.
	 */
	private double totalQty;
	private double grossProfit;
	/**
	 * Proportions are strings, kept as given, and are not recomputed from totalQty or grossProfit.
	 */
	private String profitProportion;
	private String saleProportion;
	private List<RetXstjZyItem> items;
	
	
	public double getGrossProfit() {
		return grossProfit;
	}
	/**
	 * Returns the stored list itself, so changes made through it show in this object.
	 */
	public List<RetXstjZyItem> getItems() {
		return items;
	}
	public String getProfitProportion() {
		return profitProportion;
	}
	public String getSaleProportion() {
		return saleProportion;
	}
	/**
	 * saler1 and salerId1 are independent; setting one leaves the other as it was.
	 */
	public String getSaler1() {
		return saler1;
	}
	public String getSalerId1() {
		return salerId1;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	public double getTotalQty() {
		return totalQty;
	}
	public void setGrossProfit(double grossProfit) {
		this.grossProfit = grossProfit;
	}
	public void setItems(List<RetXstjZyItem> items) {
		this.items = items;
	}
	public void setProfitProportion(String profitProportion) {
		this.profitProportion = profitProportion;
	}
	public void setSaleProportion(String saleProportion) {
		this.saleProportion = saleProportion;
	}
	public void setSaler1(String saler1) {
		this.saler1 = saler1;
	}
	public void setSalerId1(String salerId1) {
		this.salerId1 = salerId1;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setTotalQty(double totalQty) {
		this.totalQty = totalQty;
	}
	
	
	
}
