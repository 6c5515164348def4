/*
 * Serializable holder for the top-level RetJyqkData nodes of the tree, null until setData is
 * called.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetJyqkList implements Serializable {
  private List<RetJyqkData> data;

  public List<RetJyqkData> getData() {
    return this.data;
  }

  public void setData(List<RetJyqkData> data) {
    this.data = data;
  }
}
