/*
 * Holds a role record: its name and spec label, the menus, options, permissions and users attached
 * to it as strings, office and scope data, audit fields and an isChoose selection flag. Equality
 * and hashing use only name, so collections treat roles with the same name as one role whatever
 * their ids. For that reason name has to be non-null before instances are compared or put in
 * hash-based collections. getName2Spec builds the display text from name and specLabel.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;

/*
 * 角色数据对象
 */
public class RolesData implements Serializable {
	private String actionType;
	/**
	 * appMenuIds, menuIds, optionIds and userIds are each a single string paired with a matching
	 * Names field. This class never parses them or checks that ids and names line up.
	 */
	private String appMenuIds;
	private String appMenuNames;
	private String backFlag;
	private String companyCode;
	/**
	 * createDate here is a String, unlike the long used for the same name in RevenueData.
	 */
	private String createDate;
	private String createId;
	private String createName;
	private String dataScope;
	private String delFlag;
	private String endDate;
	private String fullpinyin;
	private String groupType;
	private String id;
	private String idList;
	/**
	 * isChoose is a selection flag kept on the object. It plays no part in equals or hashCode, so
	 * toggling it leaves an instance's hash unchanged.
	 */
	private boolean isChoose;
	private String lstRoleMenuPermission;
	private String menuId;
	private String menuIds;
	private String menuNames;
	private String menuPermissionWS;
	private String name;
	private String office;
	private String officeId;
	private String optionIds;
	private String optionNames;
	private String permissionCodes;
	private String pinyin;
	private String remarks;
	
	/**
	 * spec and specLabel are separate fields, and only specLabel feeds getName2Spec.
	 */
	private String spec;
	private String specLabel;
	private String updateDate;
	private String updateId;
	private String updateName;
	private String userId;
	private String userIds;
	private String userNames;
	/**
	 * Two roles are equal when they share a name, even if their ids differ. A null name on this
	 * object throws NullPointerException, while a null name on the other object just gives false.
	 */
	@Override
	public boolean equals(Object obj) {

		if (this == obj) {

			return true;

		}

		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// plain RolesData, which keeps equals symmetric.
		if (obj != null && this.getClass() == obj.getClass()) {

			final RolesData other = (RolesData) obj;

			if (this.name.equals(other.name)) {

				return true;

			}

		}

		return false;

	}

	/**
	 * Hashes name alone to match equals, so a null name throws NullPointerException here too.
	 */
	@Override
	public int hashCode() {

		return name.hashCode();

	}

	public String getActionType() {
		return actionType;
	}

	public String getAppMenuIds() {
		return appMenuIds;
	}

	public String getAppMenuNames() {
		return appMenuNames;
	}

	public String getBackFlag() {
		return backFlag;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public String getCreateDate() {
		return createDate;
	}

	public String getCreateId() {
		return createId;
	}

	public String getCreateName() {
		return createName;
	}

	public String getDataScope() {
		return dataScope;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getFullpinyin() {
		return fullpinyin;
	}

	public String getGroupType() {
		return groupType;
	}

	public String getId() {
		return id;
	}

	public String getIdList() {
		return idList;
	}

	public String getLstRoleMenuPermission() {
		return lstRoleMenuPermission;
	}

	public String getMenuId() {
		return menuId;
	}

	public String getMenuIds() {
		return menuIds;
	}

	public String getMenuNames() {
		return menuNames;
	}

	public String getMenuPermissionWS() {
		return menuPermissionWS;
	}

	/**
	 * getName returns the raw name, which may be null, while getName2Spec never returns null.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Joins the two parts and skips any that is null or empty. For example, name Admin with label
	 * Lv1 gives Admin  Lv1 with two spaces, a missing name gives a leading double space before the
	 * label, and both missing give an empty string.
	 */
	public String getName2Spec(){
		String nameNew = "";
		if(!TextUtils.isEmpty(name)){
			nameNew += name;
		}
		if(!TextUtils.isEmpty(specLabel)){
			nameNew += "  " + specLabel;
		}
		return nameNew;
	}

	public String getOffice() {
		return office;
	}

	public String getOfficeId() {
		return officeId;
	}

	public String getOptionIds() {
		return optionIds;
	}

	public String getOptionNames() {
		return optionNames;
	}

	public String getPermissionCodes() {
		return permissionCodes;
	}

	public String getPinyin() {
		return pinyin;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getSpec() {
		return spec;
	}

	public String getSpecLabel() {
		return specLabel;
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

	public String getUserId() {
		return userId;
	}

	public String getUserIds() {
		return userIds;
	}

	public String getUserNames() {
		return userNames;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAppMenuIds(String appMenuIds) {
		this.appMenuIds = appMenuIds;
	}

	public void setAppMenuNames(String appMenuNames) {
		this.appMenuNames = appMenuNames;
	}

	public void setBackFlag(String backFlag) {
		this.backFlag = backFlag;
	}


	/**
	 * Assigns the field directly, since the parameter name does not shadow it.
	 */
	public void setChoose(boolean choose) {
		isChoose = choose;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public void setCreateId(String createId) {
		this.createId = createId;
	}

	public void setCreateName(String createName) {
		this.createName = createName;
	}

	public void setDataScope(String dataScope) {
		this.dataScope = dataScope;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setFullpinyin(String fullpinyin) {
		this.fullpinyin = fullpinyin;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIdList(String idList) {
		this.idList = idList;
	}

	public void setLstRoleMenuPermission(String lstRoleMenuPermission) {
		this.lstRoleMenuPermission = lstRoleMenuPermission;
	}

	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}

	public void setMenuIds(String menuIds) {
		this.menuIds = menuIds;
	}

	public void setMenuNames(String menuNames) {
		this.menuNames = menuNames;
	}

	public void setMenuPermissionWS(String menuPermissionWS) {
		this.menuPermissionWS = menuPermissionWS;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOffice(String office) {
		this.office = office;
	}

	public void setOfficeId(String officeId) {
		this.officeId = officeId;
	}

	public void setOptionIds(String optionIds) {
		this.optionIds = optionIds;
	}

	public void setOptionNames(String optionNames) {
		this.optionNames = optionNames;
	}

	public void setPermissionCodes(String permissionCodes) {
		this.permissionCodes = permissionCodes;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public void setSpecLabel(String specLabel) {
		this.specLabel = specLabel;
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

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setUserIds(String userIds) {
		this.userIds = userIds;
	}

	public void setUserNames(String userNames) {
		this.userNames = userNames;
	}
}
