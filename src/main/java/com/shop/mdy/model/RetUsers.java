/*
 * Holds one user's id, name, picture path, status and company code as Strings in a mutable bean
 * with no checks.
 */
package com.shop.mdy.model;

public class RetUsers {
    private String id;
    private String name;
    private String pic_path;//员工图片路径
    /**
     * status is free text; an unset value reads null, and nothing here limits it to fixed values.
     */
    private String status;
    /**
     * company_code keeps its snake_case name in getCompany_code and setCompany_code.
     */
    private String company_code;

    public String getCompany_code() {
        return company_code;
    }

    public String getId() {
        return id;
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

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setId(String id) {
        this.id = id;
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
}
