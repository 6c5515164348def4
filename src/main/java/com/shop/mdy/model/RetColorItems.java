package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A key and its value (colour choice).
 */
public class RetColorItems implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
