/*
 * Pairs an agency type string with an int count, which stays at 0 until set, through plain getters
 * and setters.
 */
package com.shop.mdy.model;

public class MessageNumData {
    private String agencyType;
    private int count;

    public String getAgencyType() {
        return this.agencyType;
    }

    public int getCount() {
        return this.count;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
