/*
 * Serializable holder for a list of RetJhjhMdData groups, null until setData is called.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetJhjhMdList implements Serializable {
  private List<RetJhjhMdData> data;

  public List<RetJhjhMdData> getData() {
    return this.data;
  }

  public void setData(List<RetJhjhMdData> data) {
    this.data = data;
  }
}
