/*
 * Pairs an int total with a list of RetXstjSpData rows; the total is stored as given and may
 * differ from the list's size.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 销售统计 商品/带分级
 *
 */
public class RetXstjSpList implements Serializable { 
	
	private int total;
	private List<RetXstjSpData> data;
	public List<RetXstjSpData> getData() {
		return data;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<RetXstjSpData> data) {
		this.data = data;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	
	
}
