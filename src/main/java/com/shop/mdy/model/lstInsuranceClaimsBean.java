/*
 * Serializable insurance-claim address record: contact name and phone, address and area, printed
 * IMEI, flags for return, default and deletion, the insured item id and the declared year. Flags
 * are strings and createDate is a long, so values are stored exactly as supplied and nothing is
 * validated or derived.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class lstInsuranceClaimsBean implements Serializable{
    private String addrType;        //地址类型
    private String address;         //地址
    private String areaCode;        //区域
    private String backFlag;        //是否退货
    private String companyCode;     //公司代码
    /**
     * A long rather than a formatted string; it reads 0 until set, so an unset record shows zero
     * rather than null.
     */
    private long createDate;        //数据创建时间
    /**
     * Yes/no values kept as strings, so tests compare text, and an unset flag is null rather than
     * false.
     */
    private String defaultFlag;     //是否默认
    private String delFlag;         //是否删除
    /**
     * Identifies the address entry, while insureItemId separately references the insured item.
     */
    private String id;              //地址id
    private String insureItemId;    //保险项目ID
    private String name;            //联系人
    private String phone;           //手机号码
    private String printImei;       //手机串号
    /**
     * A primitive int, so an unset year reads 0 and cannot be told apart from an explicit zero.
     */
    private int year;               //申报年份

    public String getAddrType() {
        return addrType;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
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

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    public String getInsureItemId() {
        return insureItemId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPrintImei() {
        return printImei;
    }

    public int getYear() {
        return year;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInsureItemId(String insureItemId) {
        this.insureItemId = insureItemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrintImei(String printImei) {
        this.printImei = printImei;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
