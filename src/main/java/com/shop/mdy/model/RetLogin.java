/*
 * Holds the fields of a login result: user identity and contact details, company and office,
 * permission office ids, status, user type and two separate token strings. Each setter stores one
 * String field and each getter returns one field. The object keeps no derived state, and unset
 * fields are null.
 */
package com.shop.mdy.model;

public class RetLogin
{
    /**
     * Underscore names such as company_code sit beside camelCase ones such as sysToken, and each
     * accessor follows its field's spelling exactly, as in getCompany_code and getSysToken.
     */
    private String company_code;
    private String company_name;
    private String name;
    private String nick_name;
    /**
     * office_failure is held as plain text, and this class gives it no meaning beyond storage.
     */
    private String office_failure;
    private String office_id;
    private String office_name;
    /**
     * Kept as one String; this class does no splitting or parsing of it.
     */
    private String permissionOfficeIds;
    private String phone;
    private String pic_path;
    /**
     * status and user_type are text, so callers compare them as strings rather than numbers.
     */
    private String status;
    /**
     * sysToken and token are independent fields, and setting one leaves the other unchanged.
     */
    private String sysToken;
    private String token;
    private String user_type;
    private String userid;

    public String getCompany_code()
    {
        return this.company_code;
    }

    public String getCompany_name()
    {
        return this.company_name;
    }

    public String getName()
    {
        return this.name;
    }

    public Object getNick_name()
    {
        return this.nick_name;
    }

    public String getOffice_failure()
    {
        return this.office_failure;
    }

    public String getOffice_id()
    {
        return this.office_id;
    }

    public String getOffice_name()
    {
        return this.office_name;
    }

    public String getPermissionOfficeIds()
    {
        return this.permissionOfficeIds;
    }

    public String getPhone()
    {
        return this.phone;
    }

    public String getPic_path()
    {
        return this.pic_path;
    }

    public String getStatus()
    {
        return this.status;
    }

    public String getSysToken()
    {
        return this.sysToken;
    }

    public String getToken()
    {
        return this.token;
    }

    public String getUser_type()
    {
        return this.user_type;
    }

    public String getUserid()
    {
        return this.userid;
    }

    public void setCompany_code(String company_code)
    {
        this.company_code = company_code;
    }

    public void setCompany_name(String company_name)
    {
        this.company_name = company_name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNick_name(String nick_name)
    {
        this.nick_name = nick_name;
    }

    public void setOffice_failure(String office_failure)
    {
        this.office_failure = office_failure;
    }

    public void setOffice_id(String office_id)
    {
        this.office_id = office_id;
    }

    public void setOffice_name(String office_name)
    {
        this.office_name = office_name;
    }

    public void setPermissionOfficeIds(String permissionOfficeIds)
    {
        this.permissionOfficeIds = permissionOfficeIds;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }

    public void setPic_path(String pic_path)
    {
        this.pic_path = pic_path;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public void setSysToken(String sysToken)
    {
        this.sysToken = sysToken;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUser_type(String user_type)
    {
        this.user_type = user_type;
    }

    public void setUserid(String userid)
    {
        this.userid = userid;
    }
}
