/*
 * Holds one customer's id, name, phone and sex together with a list of RetGkhfItem entries.
 */
package com.shop.mdy.model;

import java.util.List;

public class RetGkhfData {
    private String customerid;
    private String customername;
    private String customerphone;
    /**
     * items is null until set, so check it before iterating; each RetGkhfItem also has customer
     * fields of its own, and nothing here checks that they match the ones on this object.
     */
    private List<RetGkhfItem> items;
    private String sex;

    public String getCustomerid() {
        return customerid;
    }

    public String getCustomername() {
        return customername;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public List<RetGkhfItem> getItems() {
        return items;
    }

    public String getSex() {
        return sex;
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

    public void setItems(List<RetGkhfItem> items) {
        this.items = items;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
