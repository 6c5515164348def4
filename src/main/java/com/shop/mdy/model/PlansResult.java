/*
 * Read-only record of one visit outcome: the creation date, result text and visit type name are
 * kept as plain strings, with no parsing or checks.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Result of one return visit of a plan.
 */
public class PlansResult implements Serializable {
    private String createDate;
    private String visitResult;
    private String visitTypeName;

    public String getCreateDate() {
        return createDate;
    }

    public String getVisitResult() {
        return visitResult;
    }

    public String getVisitTypeName() {
        return visitTypeName;
    }
}
