package com.shop.mdy.model;

import java.io.Serializable;

/**
 * An id and a name (province, city or area).
 */
public class IdNameData implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
