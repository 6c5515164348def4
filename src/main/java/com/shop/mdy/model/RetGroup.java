/*
 * Serializable record of one group: name, type, ids, creator fields, head_img, a member limit and
 * a creation time.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * IM 群组
 */
public class RetGroup implements Serializable {

    /**
     * Without a declared serialVersionUID, changing the fields breaks reading older serialized
     * copies.
     */
    private String company_code;
    private long create_date;
    private String create_id;
    private String create_name;
    /**
     * group_max_user is an int with no check, so zero or negative values are accepted.
     */
    private int group_max_user;
    private String group_name;
    private String group_type;
    /**
     * groupid, id and jgGroupId are three separate identifiers that nothing here links, so a
     * caller must pick the one its lookup expects.
     */
    private String groupid;
    private String head_img;
    /**
     * id is a boxed Long and can be null, unlike create_date and group_max_user, which are
     * primitives that read 0 when unset; unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long id;
    private String jgGroupId;

    public String getCompany_code() {
        return company_code;
    }

    public long getCreate_date() {
        return create_date;
    }

    public String getCreate_id() {
        return create_id;
    }

    public String getCreate_name() {
        return create_name;
    }

    public int getGroup_max_user() {
        return group_max_user;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_type() {
        return group_type;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getHead_img() {
        return head_img;
    }

    public Long getId() {
        return id;
    }

    public String getJgGroupId() {
        return jgGroupId;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public void setCreate_id(String create_id) {
        this.create_id = create_id;
    }

    public void setCreate_name(String create_name) {
        this.create_name = create_name;
    }

    public void setGroup_max_user(int group_max_user) {
        this.group_max_user = group_max_user;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setGroup_type(String group_type) {
        this.group_type = group_type;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJgGroupId(String jgGroupId) {
        this.jgGroupId = jgGroupId;
    }
}
