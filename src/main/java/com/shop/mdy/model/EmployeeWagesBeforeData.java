/*
 * Holds one employee's wage total for one month in statisticsMonth, plus a long attentionDate. The
 * primitive fields start at zero, so an unset total reads as 0.0 rather than null.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class EmployeeWagesBeforeData implements Serializable{
	private String salerId;//员工ID
	private String statisticsMonth;
	/**
	 * A primitive long with no unit or format checked here.
	 */
	private long attentionDate;
	private double totalWages;

	public long getAttentionDate() {
		return attentionDate;
	}

	public String getSalerId() {
		return salerId;
	}

	public String getStatisticsMonth() {
		return statisticsMonth;
	}

	public double getTotalWages() {
		return totalWages;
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
