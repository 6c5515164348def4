/*
 * Describes one node as a large bag of mostly String fields that can be marked for a tree view,
 * selected, and passed through Java serialization. Identity rests on id alone: equals and hashCode
 * both use it, so lookups in lists and hash sets match any instance with the same id. Three fields
 * carry the treeview annotations for node id, label and parent id, and two booleans hold selection
 * state kept on the object itself. getName2Spec is the only derived value, joining name and spec
 * label for display.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import com.shop.mdy.treeview.TreeNodeId;
import com.shop.mdy.treeview.TreeNodeLabel;
import com.shop.mdy.treeview.TreeNodePid;

import java.io.Serializable;

/**
 * Every field is a String, double or boolean, so the whole object, selection flags included, goes
 * through Java serialization.
 */
public class StoreData implements Serializable {
    /**
     * Nearly all fields are plain Strings, including ones named like lists or dates (idList,
     * officeIds, userIds, roleList, createDate, startDate). Nothing in this class splits, parses
     * or validates them, so their format is set by the code that fills them.
     */
    private String pricingRules;
    private String actionType;
    private String address;
    private String afterEndDate;
    private String afterStartDate;
    private String areaId;
    private String areaName;
    private String backFlag;
    private String baseCost;
    private String businessProcess;
    private String canReviseType;
    private String cashFlag;
    private String code;
    private String companyCode;
    private String createDate;
    private String createId;
    private String createName;
    private String dataType;
    private String delFlag;
    private String email;
    private String endDate;
    private String fax;
    private String fullpinyin;
    private String group;
    /**
     * The field marked as node id by the treeview annotation is the same one equals and hashCode
     * use, so both follow one value.
     */
    @TreeNodeId
    private String id;
    private String idList;
    private String isAttendance;
    /**
     * isLeaf and level are Strings too, so comparing them needs string comparison; no boolean or
     * number is derived from them here.
     */
    private String isLeaf;
    private String items;
    /**
     * latitude and longitude are Strings; any numeric use needs parsing by the caller, which can
     * fail on empty or malformed text.
     */
    private String latitude;
    private String level;
    private String logoPath;
    private String longitude;
    private String lstAttendance;
    private String master;
    private String messageList;
    /**
     * name is marked as the node label and also feeds getName2Spec.
     */
    @TreeNodeLabel
    private String name;
    private String objgroup;
    private String office;
    private String officeIds;
    private String officeNames;
    private String overdueFlag;
    /**
     * parentId carries the parent-id annotation. Renaming or retyping any of the three annotated
     * fields changes what an annotation lookup on this class finds.
     */
    @TreeNodePid
    private String parentId;
    private String parentIds;
    private String parentName;
    private String path;
    private String phone;
    private String pinyin;
    private String postData;
    /**
     * price is the only numeric field. It defaults to 0.0, which reads the same as a price that
     * was never set.
     */
    private double price;
    private String pricingPercent;
    private String qrcodePath;
    private String remarks;
    private String role;
    private String roleList;
    private String rolemenuList;
    private String saler;
    private String salerDate;
    private String salerId;
    private String seniorityAllowance;
    private String separateFlag;
    private String smstemplateOfficeList;
    private String spec;
    private String specLabel;
    private String starAppraise;
    private String starLevel;
    private String startDate;
    private String status;
    private String text;
    private String type;
    private String updateDate;
    private String updateId;
    private String updateName;
    private String user;
    private String userId;
    private String userIds;
    private String visitDay;
    private String warehouseId;
    private String warehouseName;
    private String zipCode;
    /**
     * hasChildrenChecked and isChecked are held on the object, not derived from other fields or
     * other nodes. They take no part in equals or hashCode, so toggling them never changes how the
     * object is found in a collection.
     */
    private boolean hasChildrenChecked = false;

    // 用来处理选中与未选中
    private boolean isChecked;

    /**
     * The no-argument constructor leaves every String null, price at 0.0 and both flags false.
     */
    public StoreData() {

    }

    /**
     * Builds an instance with only id set, which is enough to act as a lookup key. new
     * StoreData("5") equals any full record whose id is "5", so it works with List.contains or
     * indexOf.
     */
    public StoreData(String id) {
        this.id = id;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAddress() {
        return address;
    }

    public String getAfterEndDate() {
        return afterEndDate;
    }

    public String getAfterStartDate() {
        return afterStartDate;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getBackFlag() {
        return backFlag;
    }

    public String getBaseCost() {
        return baseCost;
    }

    public String getBusinessProcess() {
        return businessProcess;
    }

    public String getCanReviseType() {
        return canReviseType;
    }

    public String getCashFlag() {
        return cashFlag;
    }

    public String getCode() {
        return code;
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

    public String getDataType() {
        return dataType;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFax() {
        return fax;
    }

    public String getFullpinyin() {
        return fullpinyin;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getIdList() {
        return idList;
    }

    public String getIsAttendance() {
        return isAttendance;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getItems() {
        return items;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLevel() {
        return level;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLstAttendance() {
        return lstAttendance;
    }

    public String getMaster() {
        return master;
    }

    public String getMessageList() {
        return messageList;
    }

    public String getName() {
        return name;
    }

    /**
     * 名称 + 规格
     */
    public String getName2Spec() {
        // Starts from "" so a node with neither name nor spec label yields an empty string, never
        // null.
        String nameSpec = "";
        if (!TextUtils.isEmpty(name)) {
            nameSpec = name;
        }
        // Uses name here, not a goods name. With name "Shop" and specLabel "S1" the result is
        // "Shop  S1"; with name null it is "  S1".
        if (!TextUtils.isEmpty(specLabel)) {
            nameSpec += "  " + specLabel;
        }
        return nameSpec;
    }

    public String getObjgroup() {
        return objgroup;
    }

    public String getOffice() {
        return office;
    }

    public String getOfficeIds() {
        return officeIds;
    }

    public String getOfficeNames() {
        return officeNames;
    }

    public String getOverdueFlag() {
        return overdueFlag;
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

    public String getPath() {
        return path;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPostData() {
        return postData;
    }

    public String getPricingPercent() {
        return pricingPercent;
    }

    public String getPricingRules() {
        return pricingRules;
    }

    public String getQrcodePath() {
        return qrcodePath;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getRole() {
        return role;
    }

    public String getRoleList() {
        return roleList;
    }

    public String getRolemenuList() {
        return rolemenuList;
    }

    public String getSaler() {
        return saler;
    }

    public String getSalerDate() {
        return salerDate;
    }

    public String getSalerId() {
        return salerId;
    }

    public String getSeniorityAllowance() {
        return seniorityAllowance;
    }

    public String getSeparateFlag() {
        return separateFlag;
    }

    public String getSmstemplateOfficeList() {
        return smstemplateOfficeList;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public String getStarAppraise() {
        return starAppraise;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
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

    public String getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getVisitDay() {
        return visitDay;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getZipCode() {
        return zipCode;
    }

    /**
     * Hashes id alone to stay consistent with equals: equal ids give equal hashes, and a null id
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    /**
     * Returns the selection flag, which stays false until setChecked(true) is called.
     */
    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Returns the stored flag as last set. It starts false, and no method here updates it from
     * other nodes.
     */
    public boolean isHasChildrenChecked() {
        return hasChildrenChecked;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAfterEndDate(String afterEndDate) {
        this.afterEndDate = afterEndDate;
    }

    public void setAfterStartDate(String afterStartDate) {
        this.afterStartDate = afterStartDate;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public void setBaseCost(String baseCost) {
        this.baseCost = baseCost;
    }

    public void setBusinessProcess(String businessProcess) {
        this.businessProcess = businessProcess;
    }

    public void setCanReviseType(String canReviseType) {
        this.canReviseType = canReviseType;
    }

    public void setCashFlag(String cashFlag) {
        this.cashFlag = cashFlag;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFullpinyin(String fullpinyin) {
        this.fullpinyin = fullpinyin;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Stores the value as given. Nothing passes it on to other StoreData instances or changes
     * isChecked.
     */
    public void setHasChildrenChecked(boolean hasChildrenChecked) {
        this.hasChildrenChecked = hasChildrenChecked;
    }

    /**
     * id drives equals and hashCode. Changing it while the object sits in a HashSet or is a
     * HashMap key leaves it in the wrong bucket, so lookups then miss it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIdList(String idList) {
        this.idList = idList;
    }

    public void setIsAttendance(String isAttendance) {
        this.isAttendance = isAttendance;
    }

    /**
     * Any text, including null, is stored as is; nothing here checks it or changes other fields
     * from it.
     */
    public void setIsLeaf(String isLeaf) {
        this.isLeaf = isLeaf;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLstAttendance(String lstAttendance) {
        this.lstAttendance = lstAttendance;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setMessageList(String messageList) {
        this.messageList = messageList;
    }

    /**
     * Changing name also changes the field marked as the tree label and the output of
     * getName2Spec.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setObjgroup(String objgroup) {
        this.objgroup = objgroup;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public void setOfficeNames(String officeNames) {
        this.officeNames = officeNames;
    }

    public void setOverdueFlag(String overdueFlag) {
        this.overdueFlag = overdueFlag;
    }

    /**
     * Only parentId changes here; parentIds and parentName keep their old values unless set
     * separately.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public void setPricingPercent(String pricingPercent) {
        this.pricingPercent = pricingPercent;
    }

    public void setPricingRules(String pricingRules) {
        this.pricingRules = pricingRules;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRoleList(String roleList) {
        this.roleList = roleList;
    }

    public void setRolemenuList(String rolemenuList) {
        this.rolemenuList = rolemenuList;
    }

    public void setSaler(String saler) {
        this.saler = saler;
    }

    public void setSalerDate(String salerDate) {
        this.salerDate = salerDate;
    }

    public void setSalerId(String salerId) {
        this.salerId = salerId;
    }

    public void setSeniorityAllowance(String seniorityAllowance) {
        this.seniorityAllowance = seniorityAllowance;
    }

    public void setSeparateFlag(String separateFlag) {
        this.separateFlag = separateFlag;
    }

    public void setSmstemplateOfficeList(String smstemplateOfficeList) {
        this.smstemplateOfficeList = smstemplateOfficeList;
    }

    /**
     * spec and specLabel are set independently. getName2Spec reads only specLabel, so setting spec
     * alone does not change the displayed text.
     */
    public void setSpec(String spec) {
        this.spec = spec;
    }

    /**
     * specLabel becomes the second part of getName2Spec's result.
     */
    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public void setStarAppraise(String starAppraise) {
        this.starAppraise = starAppraise;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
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

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setVisitDay(String visitDay) {
        this.visitDay = visitDay;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * 节点是否相同
     *
     * @param o 节点
     */
    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once, skipping the id comparison.
        if (this == o)
            return true;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // StoreData, even with the same id, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass())
            return false;
        StoreData storeData = (StoreData) o;
        // Two null ids count as equal, so two instances without ids match each other; otherwise
        // String.equals compares the ids by content.
        return id != null ? id.equals(storeData.id) : storeData.id == null;
    }
}
