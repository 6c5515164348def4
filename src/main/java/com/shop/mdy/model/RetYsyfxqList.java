/*
 * Wraps a list of RetYsyfxqData records, each a unit with three amounts.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetYsyfxqList {
	private List<RetYsyfxqData> data;

	public List<RetYsyfxqData> getData() {
		return data;
	}

	public void setData(List<RetYsyfxqData> data) {
		this.data = data;
	}
}
