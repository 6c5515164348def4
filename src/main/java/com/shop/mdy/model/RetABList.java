/*
 * Pairs one RetABData with one MdyPermission; both are null until set, and nothing links them.
 */
package com.shop.mdy.model;

public class RetABList {
    private RetABData data;
    private MdyPermission permission;

    public RetABData getData() {
        return data;
    }

    public MdyPermission getPermission() {
        return permission;
    }

    public void setData(RetABData data) {
        this.data = data;
    }

    public void setPermission(MdyPermission permission) {
        this.permission = permission;
    }


}
