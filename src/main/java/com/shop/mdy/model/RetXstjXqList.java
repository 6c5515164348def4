/*
 * Wraps a list of RetXstjXqData rows, kept by reference and null until setData is called.
 */
package com.shop.mdy.model;

import java.util.List;

/**
 * 导购点击商品后查询已经售出的商品列表
 *
 */
public class RetXstjXqList {
private List<RetXstjXqData> data;

public List<RetXstjXqData> getData() {
	return data;
}

public void setData(List<RetXstjXqData> data) {
	this.data = data;
}


}
