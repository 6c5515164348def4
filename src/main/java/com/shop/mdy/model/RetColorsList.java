/*
 * Carries three string fields, each null until its setter is called.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * 字段列表返回值;
 */
public class RetColorsList implements Serializable {
    /**
     * With no serialVersionUID declared, any change to the fields alters the derived serial ID,
     * and older serialized copies will no longer read back.
     */
    private String code;
    private String labelName;
    private String value;

    public String getCode() {
        return code;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getValue() {
        return value;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
