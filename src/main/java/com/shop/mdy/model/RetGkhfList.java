/*
 * Pairs one RetGkhfData object, not a list, with a string total that callers must parse before
 * using it as a number.
 */
package com.shop.mdy.model;

public class RetGkhfList {
    private RetGkhfData data;
    private String total;

    public RetGkhfData getData() {
        return data;
    }

    public String getTotal() {
        return total;
    }

    public void setData(RetGkhfData data) {
        this.data = data;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
