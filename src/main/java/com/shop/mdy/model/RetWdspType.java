/*
 * Holds one RetWdspType record, made of four text fields and a double price, each read and written
 * by a plain getter and setter.
 */
package com.shop.mdy.model;

public class RetWdspType {
	
	private String uid;
	/**
	 * Underscored field names carry into the bean property names, so getTree_name exposes a
	 * property called tree_name.
	 */
	private String tree_name;
	/**
	 * is_leaf is text, not boolean, so a yes/no state is held as whatever string was set.
	 */
	private String is_leaf;
	private String tree_type;
	private double sales_price1;
	
	public String getIs_leaf() {
		return is_leaf;
	}
	public double getSales_price1() {
		return sales_price1;
	}
	public String getTree_name() {
		return tree_name;
	}
	public String getTree_type() {
		return tree_type;
	}
	public String getUid() {
		return uid;
	}
	public void setIs_leaf(String is_leaf) {
		this.is_leaf = is_leaf;
	}
	public void setSales_price1(double sales_price1) {
		this.sales_price1 = sales_price1;
	}
	public void setTree_name(String tree_name) {
		this.tree_name = tree_name;
	}
	public void setTree_type(String tree_type) {
		this.tree_type = tree_type;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	

}
