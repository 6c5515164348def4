/*
 * Wraps a list of RetXstjData rows, returned as the same reference that was set.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetXstjList {

	private List<RetXstjData> data;

	public List<RetXstjData> getData() {
		return data;
	}

	public void setData(List<RetXstjData> data) {
		this.data = data;
	}
	
	
}
