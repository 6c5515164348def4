/*
 * Wraps the list of RetZcData tree roots in one data field.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetZcList {
	private List<RetZcData> data;

	public List<RetZcData> getData() {
		return data;
	}

	public void setData(List<RetZcData> data) {
		this.data = data;
	}
}
