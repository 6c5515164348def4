/*
 * Describes one warranty content file offered for selection in after-sales management. It holds
 * the file's name, warranty period, grade entries, company code and an IMEI to print. It is
 * Serializable, so it can be passed whole with Java serialization, provided the gradeItems list
 * and its elements are serializable too. Every method only reads or writes one field.
 */
package com.shop.mdy.model;

import com.xys.libzxing.zxing.utils.GradeItemsBean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后管理（选择保修内容文件）
 */

public class SecurityServiceData implements Serializable {
    /**
     * backFlag, like isUpdatePrice, is a String rather than a boolean, so callers compare its
     * text, and it is null until set.
     */
    private String backFlag;

    private String companyCode;

    private long createDate;

    private List<GradeItemsBean> gradeItems;

    private String id;

    private String isUpdatePrice;

    private String securityName;//保修文件名称

    private String summary;

    /**
     * year is an int that reads 0 when never set, the same as an explicit 0.
     */
    private int year;//保修期

    public String getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(String backFlag) {
        this.backFlag = backFlag;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public List<GradeItemsBean> getGradeItems() {
        return gradeItems;
    }

    public void setGradeItems(List<GradeItemsBean> gradeItems) {
        this.gradeItems = gradeItems;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsUpdatePrice() {
        return isUpdatePrice;
    }

    public void setIsUpdatePrice(String isUpdatePrice) {
        this.isUpdatePrice = isUpdatePrice;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    private String printImei;

    public String getPrintImei() {
        return printImei;
    }

    public void setPrintImei(String printImei) {
        this.printImei = printImei;
    }
}
