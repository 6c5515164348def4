/*
 * Read-only pair of an id and a display name for one service account.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * An online customer-service account.
 */
public class ServicersInfo implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
