/*
 * Holds one goods row for an office with sales quantity, revenue, cost, profit and two proportion
 * strings. It can be Java-serialized because every field is a primitive or a String.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * 销售统计 商品/带分级
 *
 */
public class RetXstjSpData implements Serializable { 

    /****车行id***/
	private String officeId;
	/****车行***/
	private String officeName;
    /****是否明细***/
	private String isLeaf;
	/**
	 * Name and id are independent strings; nothing checks that they refer to the same goods.
	 */
	private String goodsName;
	private String goodsId;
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
	 * The three amounts are stored separately; for example, setTotalPrice(250) and
	 * setCostTotalPrice(180) do not make getGrossProfit return 70 unless setGrossProfit(70) is
	 * also called.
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
	 * isLeaf is text rather than boolean, so checks on it must match the exact string that was
	 * set.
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
	/**
	 * Proportion strings are not recomputed when quantities or profit change; a later setTotalQty
	 * leaves getSaleProportion unchanged.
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
	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setTotalQty(double totalQty) {
		this.totalQty = totalQty;
	}
	
	
}
