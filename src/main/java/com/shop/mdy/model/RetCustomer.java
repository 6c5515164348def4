/*
 * Plain mutable record of one customer: four string fields that stay null until set, plus a
 * primitive birthday.
 */
package com.shop.mdy.model;

/**
 * 客户搜索结果
 */

public class RetCustomer {
    /**
     * Being a primitive long, birthday reads 0 rather than null when never set, so callers cannot
     * tell an unset value from a stored 0.
     */
    private long birthday;
    private String customerid;
    private String customername;
    private String customerphone;
    private String sex;

    public long getBirthday() {
        return birthday;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public String getSex() {
        return sex;
    }


    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
