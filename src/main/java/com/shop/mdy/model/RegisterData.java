/*
 * Collects five sign-up strings through setters only; nothing in the class reads them back, so its
 * fields are reached only through serialization or reflection.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Sign-up form of a new company, sent as JSON.
 */
public class RegisterData implements Serializable {
    private String name;
    private String master;
    private String areaId;
    private String phone;
    private String newPassword;

    public void setName(String name) {
        this.name = name;
    }

    public void setMaster(String master) {
        this.master = master;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
