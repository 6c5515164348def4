/*
 * Serializable wrapper that carries a single RetGzmxData under data, null until set.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class RetGzmxList implements Serializable {
  private RetGzmxData data;

  public RetGzmxData getData() {
    return this.data;
  }

  public void setData(RetGzmxData data) {
    this.data = data;
  }
}
