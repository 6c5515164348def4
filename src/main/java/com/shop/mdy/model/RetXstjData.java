/*
 * Holds one office's summary figures together with a list of RetXstjItem rows. No figure is
 * computed here, so the totals and the items agree only if the caller sets them that way.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetXstjData {
	
    /**
     * Returned as the same list reference, so items added through getItems change this object;
     * null until setItems.
     */
    private List<RetXstjItem> items;
	
	/****车行id***/
	private String officeId;
	/****车行***/
	private String officeName;
	/****销量***/
	private double totalQty;
	/****营业额***/
	private double totalPrice;
	/****毛利润***/
	private double grossProfit;
	/****销量占比***/
	private String saleProportion;
	/****利润占比***/
	private String profitProportion;
	
    public double getGrossProfit() {
		return grossProfit;
	}
	public List<RetXstjItem> getItems() {
		return items;
	}
	public String getOfficeId() {
		return officeId;
	}
	public String getOfficeName() {
		return officeName;
	}
	/**
	 * Both proportions are kept as strings, so any percent sign or rounding is whatever the setter
	 * received, and no arithmetic is possible without parsing.
	 */
	public String getProfitProportion() {
		return profitProportion;
	}
	public String getSaleProportion() {
		return saleProportion;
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
	public void setItems(List<RetXstjItem> items) {
		this.items = items;
	}
	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}
	public void setProfitProportion(String profitProportion) {
		this.profitProportion = profitProportion;
	}
	public void setSaleProportion(String saleProportion) {
		this.saleProportion = saleProportion;
	}
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setTotalQty(double totalQty) {
		this.totalQty = totalQty;
	}
	
}
