package com.shop.mdy.model;

import java.io.Serializable;

/**
 * One row of the capital balance tree: a company, store or account with its balance.
 */
public class CapitalItemData implements Serializable {
    private String id;
    private String name;
    private String type;
    private String isLeaf;
    private double price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public double getPrice() {
        return price;
    }
}
