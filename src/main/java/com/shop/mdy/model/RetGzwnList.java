/*
 * Serializable holder for a list of RetGzwnData rows plus an int total; total is stored
 * separately, not computed from the list's size, so the two may differ.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetGzwnList implements Serializable {
  private List<RetGzwnData> data;
  private int total;

  public List<RetGzwnData> getData() {
    return this.data;
  }

  public int getTotal() {
    return this.total;
  }

  public void setData(List<RetGzwnData> data) {
    this.data = data;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
