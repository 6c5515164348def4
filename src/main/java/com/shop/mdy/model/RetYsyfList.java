/*
 * Wraps a list of RetYsyfData unit records in one data field.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetYsyfList {
	private List<RetYsyfData> data;

	public List<RetYsyfData> getData() {
		return data;
	}

	public void setData(List<RetYsyfData> data) {
		this.data = data;
	}
}
