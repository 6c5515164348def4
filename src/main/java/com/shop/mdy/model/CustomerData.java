/*
 * Serializable customer record holding two separate sets of identity fields: uid, name and mobile,
 * which the constructors set, and customerId, customerName and customerMobile, which only setters
 * set. It also holds profile, audit and contact fields. equals and hashCode depend on uid alone,
 * so hash-based sets and maps treat instances with the same uid as one element even when every
 * other field differs. getName2Spec builds a display string from name and specLabel, and uType is
 * reachable through two getter and setter pairs that share the one field.
 */
package com.shop.mdy.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CustomerData implements Serializable{
    /**
     * uid is the only field that equals and hashCode read. Changing it on an object already held
     * in a HashSet, or used as a HashMap key, leaves the object filed under its old hash, and
     * lookups for it then fail.
     */
    private String uid;
    private String name;
    private String mobile;

    /**
     * Sets only uid, name and mobile, so points stays 0 and every other field stays null or 0.
     * customerName and customerMobile are not filled from name and mobile.
     */
    public CustomerData(String uid, String name, String mobile) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
    }

    /**
     * Same as the three-argument constructor, but also sets points.
     */
    public CustomerData(String uid, String name, String mobile, int points) {
        this.uid = uid;
        this.name = name;
        this.mobile = mobile;
        this.points = points;
    }

    /**
     * Leaves every field at its default, null for objects and 0 for numbers. uid is therefore
     * null, and equals matches only other instances whose uid is also null.
     */
    public CustomerData() {
    }

    private String id;
    private String customerName;//客户名称
    private String customerId;//客戶ID
    private String customerMobile;//手机号码
    private String idCode;
    private String nickName;//别称
    private String sex;//性别
    private String birthday;//生日
    private String customerLevel;//客戶评级
    private String phone;//联系电话
    private String qq;
    private String qqId;
    private String wechatId;
    private String wechatCode;
    private String customerStatus;//状态
    private String ignoreRemind;//是否提醒
    private String remarks;//备注
    private String delFlag;
    /**
     * createDate and updateDate are longs that default to 0, while birthday and postDate are
     * Strings, so the two kinds need different handling when compared or formatted.
     */
    private long createDate;
    private String createId;
    private String createName;
    private String updateId;
    private String updateName;
    private long updateDate;
    private String postDate;
    private String companyCode;
    private String specLabel;
    private String spec;
    private String email;
    private String address;
    /**
     * Holds whatever list setItems received, without copying it, so changes the list's owner makes
     * to it show through getItems.
     */
    private List<CustomerInfoItems> items;
    private String hkeyword;//简拼
    private String backFlag;
    private int status;//状态0新建1创建完成
    /**
     * uType is read and written by both getUType/setUType and getuType/setuType, so either pair
     * changes the same value.
     */
    private String uType;
    private int points;

    public String getCustomerStatus() {
        return customerStatus;
    }

    public void setCustomerStatus(String customerStatus) {
        this.customerStatus = customerStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCustomerLevel() {
        return customerLevel;
    }

    public void setCustomerLevel(String customerLevel) {
        this.customerLevel = customerLevel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIgnoreRemind() {
        return ignoreRemind;
    }

    public void setIgnoreRemind(String ignoreRemind) {
        this.ignoreRemind = ignoreRemind;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getPostDate() {
        return postDate;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public List<CustomerInfoItems> getItems() {
        return items;
    }

    public void setItems(List<CustomerInfoItems> items) {
        this.items = items;
    }

    public String getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    /**
     * Starts from name when it is non-empty, otherwise from "", then appends two spaces and
     * specLabel when specLabel is non-empty; TextUtils.isEmpty treats null and "" alike. For
     * example, name "Li" with specLabel "VIP" gives "Li  VIP", name null with specLabel "VIP"
     * gives "  VIP" with the leading spaces kept, and name "Li" with specLabel null gives "Li". It
     * reads name, not customerName.
     */
    public String getName2Spec() {
        String result = "";
        if (!TextUtils.isEmpty(name))
            result = name;
        if (!TextUtils.isEmpty(specLabel))
            return result + "  " + specLabel;
        return result;
    }

    public String getSpecLabel() {
        return specLabel;
    }

    public void setSpecLabel(String specLabel) {
        this.specLabel = specLabel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHkeyword() {
        return hkeyword;
    }

    public void setHkeyword(String hkeyword) {
        this.hkeyword = hkeyword;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqId() {
        return qqId;
    }

    public void setQqId(String qqId) {
        this.qqId = qqId;
    }

    public String getWechatId() {
        return wechatId;
    }

    public void setWechatId(String wechatId) {
        this.wechatId = wechatId;
    }

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    /**
     * Returns the same field as getuType, and both setters write it, so a value set through either
     * pair is seen by both getters.
     */
    public String getUType() {
        return uType;
    }

    public void setUType(String type) {
        this.uType = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getuType() {
        return uType;
    }

    public void setuType(String uType) {
        this.uType = uType;
    }

    /**
     * Equal only when both objects are exactly CustomerData, since the getClass check excludes
     * subclasses, and their uids are equal or both null. customerId, name and every other field
     * are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomerData that = (CustomerData) o;

        return uid != null ? uid.equals(that.uid) : that.uid == null;

    }

    /**
     * Uses uid's hash, or 0 when uid is null, so objects that equals treats as equal (same uid, or
     * both null) always share a hash code.
     */
    @Override
    public int hashCode() {
        return uid != null ? uid.hashCode() : 0;
    }
}
