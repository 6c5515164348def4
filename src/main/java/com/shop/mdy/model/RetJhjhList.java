/*
 * Serializable holder for a list of RetJhjhData rows, an int total stored apart from the list's
 * size, and a separate list of RetColorsList entries that nothing here links to the rows.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetJhjhList implements Serializable {
  private List<RetColorsList> colors;
  private List<RetJhjhData> data;
  private int total;

  public List<RetColorsList> getColors() {
    return this.colors;
  }

  public List<RetJhjhData> getData() {
    return this.data;
  }

  public int getTotal() {
    return this.total;
  }

  public void setColors(List<RetColorsList> colors) {
    this.colors = colors;
  }

  public void setData(List<RetJhjhData> data) {
    this.data = data;
  }

  public void setTotal(int total) {
    this.total = total;
  }
}
