/*
 * Holds one payment account as five strings; id, label and value can be replaced after loading,
 * while the course type and its id can only be read, and nothing here checks that those two agree.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A payment account (mode) with its accounting course type.
 */
public class PaymentData implements Serializable {
    private String accountCourseType;
    private String accountCourseTypeId;
    private String id;
    private String label;
    private String value;

    public String getAccountCourseType() {
        return accountCourseType;
    }

    public String getAccountCourseTypeId() {
        return accountCourseTypeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
