/*
 * Serializable node of an organisation tree: id, parentId and name carry the tree-view
 * annotations, parentId links a node to its parent, and the other fields hold contact details,
 * balances and status values. Identity rests on id alone, since equals and hashCode both read only
 * that field, so two nodes with the same id stand for the same unit in sets and maps whatever
 * their other fields hold.
 */
package com.shop.mdy.model;

import com.shop.mdy.treeview.TreeNodeId;
import com.shop.mdy.treeview.TreeNodeLabel;
import com.shop.mdy.treeview.TreeNodePid;

import java.io.Serializable;

/**
 * Describe: 机构(树型)数据实体类
 *
 */

public class UnitsData implements Serializable {
    /**
     * Both check flags start false; isChecked is exposed as the bean property checked through
     * isChecked and setChecked.
     */
    private boolean hasChildrenChecked;
    private boolean isChecked;
    /**
     * Balances default to 0.0 and use double, so sums of many values can carry small binary
     * rounding errors.
     */
    private double accountsPayable;
    private double receivables;

    @TreeNodeId
    private String id;

    @TreeNodePid
    private String parentId;

    @TreeNodeLabel
    private String name;
    private String parentName;
    private String contact;
    private String address;
    private String mobile;
    private String telephone;
    private String remarks;
    /**
     * Level, type, deletion flag and leaf marker are kept as strings, so callers compare text
     * rather than numbers or booleans.
     */
    private String level;
    private String type;
    private String delFlag;
    private String isLeaf;
    private String parentIds;

    /**
     * Compares by id only and requires the same runtime class, so a subclass instance never equals
     * a UnitsData; a null id on this object throws NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UnitsData unitsData = (UnitsData) o;
        return id.equals(unitsData.id);
    }

    public double getAccountsPayable() {
        return accountsPayable;
    }

    public String getAddress() {
        return address;
    }

    public String getContact() {
        return contact;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getLevel() {
        return level;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public String getParentName() {
        return parentName;
    }

    public double getReceivables() {
        return receivables;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getType() {
        return type;
    }

    /**
     * Must agree with equals, hence id alone; change id while the object sits in a HashSet or as a
     * HashMap key and lookups no longer find it, and a null id throws here.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isHasChildrenChecked() {
        return hasChildrenChecked;
    }

    public void setAccountsPayable(double accountsPayable) {
        this.accountsPayable = accountsPayable;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setHasChildrenChecked(boolean hasChildrenChecked) {
        this.hasChildrenChecked = hasChildrenChecked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setReceivables(double receivables) {
        this.receivables = receivables;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setType(String type) {
        this.type = type;
    }
}
