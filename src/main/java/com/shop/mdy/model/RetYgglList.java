/*
 * Wraps a list of RetYgglData rows, kept by reference and null until setData is called.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetYgglList {

	
	private List<RetYgglData> data;

	public List<RetYgglData> getData() {
		return data;
	}

	public void setData(List<RetYgglData> data) {
		this.data = data;
	}
	
	
}
