/*
 * Holds one sold-goods row with office and goods identifiers, quantity, revenue and profit as
 * doubles, and cost, unit price, date and several other attributes as strings. Every getter
 * returns the stored value, and every setter replaces it with no checks.
 */
package com.shop.mdy.model;

/**
 * 导购点击商品后查询已经售出的商品数据
 *
 */
public class RetXstjXqData {

	    /****车行id***/
		private String officeId;
		/****车行***/
		private String officeName;
		private String goodsId;
		private String goodsName;
		//分级
		private String isLeaf;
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
		
		/**
		 * Unlike in RetXstjItem, cost is a String here, so copying between the two types needs
		 * explicit parsing or formatting, and no arithmetic can be done on it directly.
		 */
		private String costTotalPrice;
		//开单日期
		private String createDate;
		//颜色分级
		private String colorCode;
		//单价
		private String unitPrice;
		/**
		 * saler1 and salerId1 are separate strings; nothing checks that the name belongs to the
		 * id.
		 */
		private String saler1;
		/**
		 * These suffixed proportions sit beside saleProportion and profitProportion and are set
		 * independently, so the two pairs can differ.
		 */
		private String profitProportion1;
		private String saleProportion1;
		//销售类型
		private String salesType;
		private String salerId1;
		//是否赠送
		private String giveawayFlag;
		/**
		 * goodsType and goodstypeName are stored separately with no lookup between them.
		 */
		private String goodsType;
		private String goodstypeName;
		
		public String getColorCode() {
			return colorCode;
		}
		/**
		 * Returns the cost text exactly as set, or null by default; unitPrice and createDate
		 * behave the same way.
		 */
		public String getCostTotalPrice() {
			return costTotalPrice;
		}
		public String getCreateDate() {
			return createDate;
		}
		/**
		 * giveawayFlag is text, so a flag check depends on the exact string the caller stored.
		 */
		public String getGiveawayFlag() {
			return giveawayFlag;
		}
		public String getGoodsId() {
			return goodsId;
		}
		public String getGoodsName() {
			return goodsName;
		}
		public String getGoodsType() {
			return goodsType;
		}
		public String getGoodstypeName() {
			return goodstypeName;
		}
		/**
		 * grossProfit is a double while costTotalPrice is text, so with totalPrice 300 and cost
		 * 200 set, getGrossProfit stays 0.0 until it is set explicitly.
		 */
		public double getGrossProfit() {
			return grossProfit;
		}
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
		public String getProfitProportion1() {
			return profitProportion1;
		}
		public String getSaleProportion() {
			return saleProportion;
		}
		public String getSaleProportion1() {
			return saleProportion1;
		}
		public String getSaler1() {
			return saler1;
		}
		public String getSalerId1() {
			return salerId1;
		}
		public String getSalesType() {
			return salesType;
		}
		public double getTotalPrice() {
			return totalPrice;
		}
		public double getTotalQty() {
			return totalQty;
		}
		public String getUnitPrice() {
			return unitPrice;
		}
		public void setColorCode(String colorCode) {
			this.colorCode = colorCode;
		}
		public void setCostTotalPrice(String costTotalPrice) {
			this.costTotalPrice = costTotalPrice;
		}
		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}
		public void setGiveawayFlag(String giveawayFlag) {
			this.giveawayFlag = giveawayFlag;
		}
		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}
		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}
		public void setGoodsType(String goodsType) {
			this.goodsType = goodsType;
		}
		public void setGoodstypeName(String goodstypeName) {
			this.goodstypeName = goodstypeName;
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
		public void setProfitProportion1(String profitProportion1) {
			this.profitProportion1 = profitProportion1;
		}
		public void setSaleProportion(String saleProportion) {
			this.saleProportion = saleProportion;
		}
		public void setSaleProportion1(String saleProportion1) {
			this.saleProportion1 = saleProportion1;
		}
		public void setSaler1(String saler1) {
			this.saler1 = saler1;
		}
		public void setSalerId1(String salerId1) {
			this.salerId1 = salerId1;
		}
		public void setSalesType(String salesType) {
			this.salesType = salesType;
		}
		public void setTotalPrice(double totalPrice) {
			this.totalPrice = totalPrice;
		}
		public void setTotalQty(double totalQty) {
			this.totalQty = totalQty;
		}
		/**
		 * Any text is accepted; a non-numeric value is kept unchanged, because the price is never
		 * parsed here.
		 */
		public void setUnitPrice(String unitPrice) {
			this.unitPrice = unitPrice;
		}
		
	
}
