/*
 * Wraps a single RetTcgzData value, which is null until setData is called.
 */
package com.shop.mdy.model;

/***
 * 退出查询商品时返回的商品数据
 *
 */
public class RetWdspssList {

	private RetTcgzData data;

	public RetTcgzData getData() {
		return data;
	}

	public void setData(RetTcgzData data) {
		this.data = data;
	}
	
	
}
