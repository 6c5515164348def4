/*
 * Holds an office id and name, a curTime string and a list of RetYgglItem rows, each stored as
 * set.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetYgglData {
	
	private String officeId;
	private String officeName;
	/**
	 * curTime is plain text, and its format is not checked here.
	 */
	private String curTime;
	private List<RetYgglItem> items;
	
	public String getCurTime() {
		return curTime;
	}
	/**
	 * Returns the stored list reference, or null until setItems is called.
	 */
	public List<RetYgglItem> getItems() {
		return items;
	}
	public String getOfficeId() {
		return officeId;
	}
	public String getOfficeName() {
		return officeName;
	}
	public void setCurTime(String curTime) {
		this.curTime = curTime;
	}
	public void setItems(List<RetYgglItem> items) {
		this.items = items;
	}
	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}
	
	
}
