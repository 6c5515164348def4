/*
 * Wraps a list of RetYgkqData records in one data field with a getter and setter.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetYgkqList {
	private List<RetYgkqData> data;

	public List<RetYgkqData> getData() {
		return data;
	}

	public void setData(List<RetYgkqData> data) {
		this.data = data;
	}
}
