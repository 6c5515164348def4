/*
 * Holds a unit's id, name and type as three strings, each read and written through a plain getter
 * and setter with no validation or defaults.
 */
package com.shop.mdy.model;

public class RetYsyfData {
	private String unitsId;
	private String unitsName;
	private String unitsType;
	
	public String getUnitsId() {
		return unitsId;
	}
	public String getUnitsName() {
		return unitsName;
	}
	public String getUnitsType() {
		return unitsType;
	}
	public void setUnitsId(String unitsId) {
		this.unitsId = unitsId;
	}
	public void setUnitsName(String unitsName) {
		this.unitsName = unitsName;
	}
	public void setUnitsType(String unitsType) {
		this.unitsType = unitsType;
	}
}
