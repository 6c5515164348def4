/*
 * Holds one node of a revenue-item tree as plain serializable state. It includes identity and
 * company fields; tree fields such as code, name, type, path, price and url; links to its parent;
 * expanded and loaded view flags; and audit fields for who created or updated it. Every field is a
 * String, long, int or boolean, so Java serialization covers all of them. No method computes or
 * checks anything, so keeping the tree fields consistent is left to whoever fills them.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/*
 * 营收项目对象
 */
public class RevenueData implements Serializable{
	private String actionType;
	private String backFlag;
	private String companyCode;
	/**
	 * createDate is a long, while updateDate and endDate are strings, so comparing or formatting
	 * these dates needs different handling for each.
	 */
	private long createDate;
	private String createId;
	private String createName;
	/**
	 * days is text rather than a number. A caller that needs arithmetic parses it and has to
	 * handle empty or non-numeric values.
	 */
	private String days;
	private String delFlag;
	private String endDate;
	/**
	 * expanded and loaded are boolean flags with no logic here, and they stay false until set.
	 */
	private boolean expanded;
	private String fixedFlag;
	private String fullpinyin;
	private String id;
	private String idList;
	/**
	 * The accessors for this field are isLeaf() and setLeaf(), so JavaBeans introspection sees a
	 * property called leaf, not isLeaf.
	 */
	private boolean isLeaf;
	/**
	 * level is 0 when never set, which cannot be told apart from a stored 0.
	 */
	private int level;
	private boolean loaded;
	/**
	 * parent, parentIds, idList and treePath are independent strings, and setting one never
	 * updates the others.
	 */
	private String parent;
	private String parentIds;
	private String pinyin;
	private String remarks;
	private String status;
	private String treeCode;	
	private String treeName;
	private String treePath;
	/**
	 * treePrice is held as a string, not a number, so any amount has to be parsed by the caller.
	 */
	private String treePrice;
	private String treeType;
	private String treeUrl;
	private String updateDate;
	private String updateId;
	private String updateName;
	public String getActionType() {
		return actionType;
	}
	public String getBackFlag() {
		return backFlag;
	}
	public String getCompanyCode() {
		return companyCode;
	}
	public long getCreateDate() {
		return createDate;
	}
	public String getCreateId() {
		return createId;
	}
	public String getCreateName() {
		return createName;
	}
	public String getDays() {
		return days;
	}
	public String getDelFlag() {
		return delFlag;
	}
	public String getEndDate() {
		return endDate;
	}
	public String getFixedFlag() {
		return fixedFlag;
	}
	public String getFullpinyin() {
		return fullpinyin;
	}
	public String getId() {
		return id;
	}
	public String getIdList() {
		return idList;
	}
	public int getLevel() {
		return level;
	}
	public String getParent() {
		return parent;
	}
	public String getParentIds() {
		return parentIds;
	}
	public String getPinyin() {
		return pinyin;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getStatus() {
		return status;
	}
	public String getTreeCode() {
		return treeCode;
	}
	public String getTreeName() {
		return treeName;
	}
	public String getTreePath() {
		return treePath;
	}
	public String getTreePrice() {
		return treePrice;
	}
	public String getTreeType() {
		return treeType;
	}
	public String getTreeUrl() {
		return treeUrl;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public String getUpdateId() {
		return updateId;
	}
	public String getUpdateName() {
		return updateName;
	}
	public boolean isExpanded() {
		return expanded;
	}
	public boolean isLeaf() {
		return isLeaf;
	}
	public boolean isLoaded() {
		return loaded;
	}
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
	public void setBackFlag(String backFlag) {
		this.backFlag = backFlag;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
	public void setCreateId(String createId) {
		this.createId = createId;
	}
	public void setCreateName(String createName) {
		this.createName = createName;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}
	public void setFixedFlag(String fixedFlag) {
		this.fixedFlag = fixedFlag;
	}
	public void setFullpinyin(String fullpinyin) {
		this.fullpinyin = fullpinyin;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIdList(String idList) {
		this.idList = idList;
	}
	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	public void setParent(String parent) {
		this.parent = parent;
	}
	public void setParentIds(String parentIds) {
		this.parentIds = parentIds;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTreeCode(String treeCode) {
		this.treeCode = treeCode;
	}
	public void setTreeName(String treeName) {
		this.treeName = treeName;
	}
	public void setTreePath(String treePath) {
		this.treePath = treePath;
	}
	public void setTreePrice(String treePrice) {
		this.treePrice = treePrice;
	}
	public void setTreeType(String treeType) {
		this.treeType = treeType;
	}
	public void setTreeUrl(String treeUrl) {
		this.treeUrl = treeUrl;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public void setUpdateId(String updateId) {
		this.updateId = updateId;
	}
	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}
	

}
