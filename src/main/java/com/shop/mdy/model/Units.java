/*
 * Partner unit whose payable and receivable amounts are doubles; isLeaf is a string, not a
 * boolean, and only the id can be set, through the second constructor.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A partner unit (or unit group) with what it owes and is owed.
 */
public class Units implements Serializable {
    private double accountsPayable;
    private String dealingsUnitsType;
    private String id;
    private String isLeaf;
    private String name;
    private double receivables;

    public double getAccountsPayable() {
        return accountsPayable;
    }

    public String getDealingsUnitsType() {
        return dealingsUnitsType;
    }

    public String getId() {
        return id;
    }

    public String getIsLeaf() {
        return isLeaf;
    }

    public String getName() {
        return name;
    }

    public double getReceivables() {
        return receivables;
    }

    /**
     * The empty constructor leaves every field at its default: null strings and 0.0 amounts.
     */
    public Units() {
    }

    public Units(String id) {
        this.id = id;
    }
}
