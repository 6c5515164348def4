package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Count of a stock take's rows in one state (name F, T or E).
 */
public class TakeStockNumModel implements Serializable {
    private double count;
    private String name;

    public double getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
