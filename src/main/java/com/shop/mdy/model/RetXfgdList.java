/*
 * Pairs an int total with a list of CustomerInfoItems; the total is set separately and need not
 * match the list's size.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 消费跟单详情
 *
 */
public class RetXfgdList implements Serializable {

	private int total;
	
	private List<CustomerInfoItems> data;


	public List<CustomerInfoItems> getData() {
		return data;
	}

	public int getTotal() {
		return total;
	}

	public void setData(List<CustomerInfoItems> data) {
		this.data = data;
	}

	public void setTotal(int total) {
		this.total = total;
	} 
	
	
}
