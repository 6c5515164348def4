package com.shop.mdy.model;

import java.io.Serializable;

/**
 * A code and its label, as offered by the option spinners.
 */
public class GoodsUnit implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GoodsUnit(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
