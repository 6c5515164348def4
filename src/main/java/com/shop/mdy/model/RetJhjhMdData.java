/*
 * Groups RetJhjhMdItem entries under one office, given by officeId and officeName. Each item
 * carries its own officeId and officeName too, and nothing here checks that they match the
 * group's.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class RetJhjhMdData implements Serializable {
  private List<RetJhjhMdItem> items;
  private String officeId;
  private String officeName;

  public List<RetJhjhMdItem> getItems() {
    return this.items;
  }

  public String getOfficeId() {
    return this.officeId;
  }

  public String getOfficeName() {
    return this.officeName;
  }

  public void setItems(List<RetJhjhMdItem> items) {
    this.items = items;
  }

  public void setOfficeId(String officeId) {
    this.officeId = officeId;
  }

  public void setOfficeName(String officeName) {
    this.officeName = officeName;
  }
}
