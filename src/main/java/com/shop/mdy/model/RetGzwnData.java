/*
 * Holds one summary row per salerId and statisticsMonth with a totalWages amount and an
 * attentionDate, all set and read through plain accessors.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class RetGzwnData implements Serializable {
  /**
   * A long kept exactly as given; no conversion to a date happens here, and it reads 0 when never
   * set.
   */
  private long attentionDate;
  private String salerId;
  private String statisticsMonth;
  private double totalWages;

  public long getAttentionDate() {
    return this.attentionDate;
  }

  public String getSalerId() {
    return this.salerId;
  }

  public String getStatisticsMonth() {
    return this.statisticsMonth;
  }

  public double getTotalWages() {
    return this.totalWages;
  }

  public void setAttentionDate(long attentionDate) {
    this.attentionDate = attentionDate;
  }

  public void setSalerId(String salerId) {
    this.salerId = salerId;
  }

  public void setStatisticsMonth(String statisticsMonth) {
    this.statisticsMonth = statisticsMonth;
  }

  public void setTotalWages(double totalWages) {
    this.totalWages = totalWages;
  }
}
