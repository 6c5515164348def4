/*
 * Serializable holder for a customer's id, name and mobile, each a String with a plain getter and
 * setter. It has no constructor with arguments, so all three fields start as null until their
 * setters are called.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class CustomerBean implements Serializable {
    private String customerId;
    private String customerName;
    private String customerMobile;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
