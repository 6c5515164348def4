/*
 * Serializable record of one entry with its name, picture path, status, ids and a nested
 * RetF_status.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, changing the fields breaks reading older serialized copies.
 */
public class RetFriend implements Serializable {
    private String company_code;
    /**
     * Because RetF_status is itself Serializable, serializing a RetFriend writes the nested
     * f_status with it; a null f_status is written as null and must be checked after reading.
     */
    private RetF_status f_status;
    private String name;
    private String pic_path;
    private String status;
    private String userid;

    public String getCompany_code() {
        return company_code;
    }

    public RetF_status getF_status() {
        return f_status;
    }

    public String getName() {
        return name;
    }

    public String getPic_path() {
        return pic_path;
    }

    public String getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setF_status(RetF_status f_status) {
        this.f_status = f_status;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic_path(String pic_path) {
        this.pic_path = pic_path;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
