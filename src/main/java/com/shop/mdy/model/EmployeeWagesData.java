/*
 * Describes one row of a wage tree, either a section or an item marked by type, holding month,
 * employee, office and several wage amounts as doubles. Child rows sit in items, so a section can
 * nest further rows, and the loaded, expanded, isShow and isLeaf flags record each row's display
 * state. No method computes totals or walks the tree; callers set every value through the setters.
 */
package com.shop.mdy.model;

import java.io.Serializable;
import java.util.List;

public class EmployeeWagesData  implements Serializable {

	/**
	 * Public and also reachable through getType and setType; nothing restricts it to SECTION or
	 * ITEM, and it starts at 0, which equals SECTION.
	 */
	public int type;
	public static final int SECTION=0;
	public static final int ITEM=1;
	private String id;
	private String name;
	private String curTime;//月份
	private String salerId;//员工ID
	private String saler;//员工姓名
	private String officeId;//部门ID
	private String officeName;//部门名称
	private double price;//工资
	private double costPrice; //结算工资
	private double commission; //佣金
	private double basicWages; //基本工资
	private double totalPrice; //总工资
	/**
	 * Distinct from the saler name field even though both have setters named setSaler.
	 */
	private boolean isSaler; //该分组是否是人员分组

	private boolean loaded;
	private boolean expanded;
	private boolean isShow;
	private boolean isLeaf;
	/**
	 * Child rows of the same type, which makes the tree. Stored and returned by reference, and
	 * null until setItems is called.
	 */
	private List<EmployeeWagesData> items;


	public double getBasicWages() {
		return basicWages;
	}

	public double getCommission() {
		return commission;
	}

	public double getCostPrice() {
		return costPrice;
	}

	public String getCurTime() {
		return curTime;
	}

	public String getId() {
		return id;
	}

	public List<EmployeeWagesData> getItems() {
		return items;
	}

	public String getName() {
		return name;
	}

	public String getOfficeId() {
		return officeId;
	}

	public String getOfficeName() {
		return officeName;
	}

	public double getPrice() {
		return price;
	}

	public String getSaler() {
		return saler;
	}

	public String getSalerId() {
		return salerId;
	}

	public double getTotalPrice() {
		return totalPrice;
	}

	public int getType() {
		return type;
	}

	public boolean isExpanded() {
		return expanded;
	}

	/**
	 * Named isIsLeaf because the field itself is isLeaf; it reads that flag unchanged.
	 */
	public boolean isIsLeaf() {
		return isLeaf;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public boolean isSaler() {
		return isSaler;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setBasicWages(double basicWages) {
		this.basicWages = basicWages;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public void setCostPrice(double costPrice) {
		this.costPrice = costPrice;
	}

	public void setCurTime(String curTime) {
		this.curTime = curTime;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public void setItems(List<EmployeeWagesData> items) {
		this.items = items;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}

	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	/**
	 * The overload is picked by argument type: a String sets the employee name, while the boolean
	 * version below sets the isSaler flag.
	 */
	public void setSaler(String saler) {
		this.saler = saler;
	}

	public void setSaler(boolean saler) {
		isSaler = saler;
	}

	public void setSalerId(String salerId) {
		this.salerId = salerId;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public void setTotalPrice(double totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setType(int type) {
		this.type = type;
	}
}
