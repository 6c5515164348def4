/*
 * Holds one customer's id, name, phone, sex and birthday as plain Serializable fields, and is
 * nested in RetAddffData as its customer.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class RetAddffCo implements Serializable {
    /**
     * birthday is a long that is 0 when never set, so an absent birthday cannot be told from a
     * value of zero.
     */
    private long birthday;
    private String customerid;
    private String customername;
    private String customerphone;
    /**
     * sex is a free string, and no value is checked.
     */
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
