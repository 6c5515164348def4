/*
 * Wraps a list of RetXstjZyData rows, kept by reference and null until setData is called.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetXstjZyList {

	
	private List<RetXstjZyData> data;

	public List<RetXstjZyData> getData() {
		return data;
	}

	public void setData(List<RetXstjZyData> data) {
		this.data = data;
	}
	
	
}
