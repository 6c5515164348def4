/*
 * Describes one node of the outer level of an account-course tree: its code, id, name and type,
 * two amounts, and its position through level, parent and isLeaf. Its children are RetZcItem
 * objects, which hold further RetZcItem lists, so a whole tree hangs from one RetZcData. RetZcList
 * gathers several of these roots.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetZcData {
	
		private String accountCourseCode;
		private String accountCourseId;
		private String accountCourseName;
		private String accountCourseType;
	    /**
	     * curPrice and totalPrice are stored independently. Nothing here sums the children's
	     * amounts into totalPrice.
	     */
	    private double curPrice;
	    private boolean isLeaf;
	    private List<RetZcItem> items;
	    private	int level;
	    private String parent;
	    private	double totalPrice;
	
	    
	    public String getAccountCourseCode() {
			return accountCourseCode;
		}
		public String getAccountCourseId() {
			return accountCourseId;
		}
		public String getAccountCourseName() {
			return accountCourseName;
		}
		public String getAccountCourseType() {
			return accountCourseType;
		}
		public double getCurPrice() {
			return curPrice;
		}
		public boolean getIsLeaf() {
			return isLeaf;
		}
		public List<RetZcItem> getItems() {
			return items;
		}
		public int getLevel() {
			return level;
		}
		public String getParent() {
			return parent;
		}
		public double getTotalPrice() {
			return totalPrice;
		}
		public void setAccountCourseCode(String accountCourseCode) {
			this.accountCourseCode = accountCourseCode;
		}
		public void setAccountCourseId(String accountCourseId) {
			this.accountCourseId = accountCourseId;
		}
		public void setAccountCourseName(String accountCourseName) {
			this.accountCourseName = accountCourseName;
		}
		public void setAccountCourseType(String accountCourseType) {
			this.accountCourseType = accountCourseType;
		}
		public void setCurPrice(double curPrice) {
			this.curPrice = curPrice;
		}
		public void setIsLeaf(boolean isLeaf) {
			this.isLeaf = isLeaf;
		}
		public void setItems(List<RetZcItem> items) {
			this.items = items;
		}
		/**
		 * setLeaf and setIsLeaf both assign the same isLeaf field, so code calling either name
		 * sets it.
		 */
		public void setLeaf(boolean isLeaf) {
			this.isLeaf = isLeaf;
		}
		public void setLevel(int level) {
			this.level = level;
		}
		public void setParent(String parent) {
			this.parent = parent;
		}
		public void setTotalPrice(double totalPrice) {
			this.totalPrice = totalPrice;
		}
	    
	    
}
