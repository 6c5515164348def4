/*
 * Pairs an int total with a list of RetXjyeXqData rows; the total is stored, not counted, so it
 * can differ from the list's size.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

/**
 * 现金余额详情
 *
 */
public class RetXjyeXqList implements Serializable {

	private int total;
	private List<RetXjyeXqData> data;
	public List<RetXjyeXqData> getData() {
		return data;
	}
	public int getTotal() {
		return total;
	}
	public void setData(List<RetXjyeXqData> data) {
		this.data = data;
	}
	public void setTotal(int total) {
		this.total = total;
	}

	
	
	
}
