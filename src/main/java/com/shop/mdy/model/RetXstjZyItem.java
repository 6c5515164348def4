/*
 * Holds one goods row for an office and a saler: identifiers, a leaf flag as text, quantity,
 * revenue, cost and profit as doubles, and two proportion strings.
 */
package com.shop.mdy.model;

public class RetXstjZyItem {

	/**
	 * Office, goods and saler identifiers are each stored as separate strings, and no pair is
	 * checked for consistency.
	 */
	private String officeId;
	private String officeName;
	//分级
	private String isLeaf;
	private String goodsName;
	private String goodsId;
	private String saler1;
	private String salerId1;
	/****销量***/
	private double totalQty;
	/****营业额***/
	private double totalPrice;
	/****成本总额***/
	private double costTotalPrice;
	/****毛利润***/
	private double grossProfit;
	/****销量占比***/
	private String saleProportion;
	/****利润占比***/
	private String profitProportion;
	
	
	/**
	 * Cost, revenue and profit are not linked; setting totalPrice 80 and costTotalPrice 50 leaves
	 * getGrossProfit at 0.0 until setGrossProfit(30) is called.
	 */
	public double getCostTotalPrice() {
		return costTotalPrice;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public double getGrossProfit() {
		return grossProfit;
	}
	/**
	 * isLeaf is text, so tests on it depend on the exact string stored.
	 */
	public String getIsLeaf() {
		return isLeaf;
	}
	public String getOfficeId() {
		return officeId;
	}
	public String getOfficeName() {
		return officeName;
	}
	public String getProfitProportion() {
		return profitProportion;
	}
	/**
	 * Both proportion strings are returned exactly as set and are not recalculated when quantities
	 * or profit change.
	 */
	public String getSaleProportion() {
		return saleProportion;
	}
	public String getSaler1() {
		return saler1;
	}
	public String getSalerId1() {
		return salerId1;
	}
	public double getTotalPrice() {
		return totalPrice;
	}
	/**
	 * Quantity is a double, so fractional amounts such as 1.5 are kept as they are.
	 */
	public double getTotalQty() {
		return totalQty;
	}
	public void setCostTotalPrice(double costTotalPrice) {
		this.costTotalPrice = costTotalPrice;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setGrossProfit(double grossProfit) {
		this.grossProfit = grossProfit;
	}
	public void setIsLeaf(String isLeaf) {
		this.isLeaf = isLeaf;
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
