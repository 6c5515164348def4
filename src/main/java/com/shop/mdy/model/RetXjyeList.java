/*
 * Groups RetXjyeData rows with a totalPrice that is stored, not summed from the rows, so the two
 * can disagree.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetXjyeList implements Serializable {
	
	private List<RetXjyeData> data;
	
	private double totalPrice;

	public List<RetXjyeData> getData() {
		return data;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public void setData(List<RetXjyeData> data) {
		this.data = data;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	

}
