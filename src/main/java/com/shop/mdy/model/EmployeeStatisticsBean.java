/*
 * Carries one row of per-employee statistics: the office and employee it belongs to, a delete
 * flag, and three counts. All values, the counts included, are held as Strings, so callers must
 * parse them before any arithmetic, and the class adds no checks.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * Each setter stores its argument unchanged, and each getter returns null until its setter has
 * been called.
 */
public class EmployeeStatisticsBean implements Serializable{
    //部门ID
    private String officeId;
    //部门名
    private String officeName;
    //员工ID
    private String id;
    //员工姓名
    private String name;
    //删除标记
    private String delFlag;
    //总数
    private String totalCount;
    /**
     * Kept as text like totalCount; nothing here checks that it stays within totalCount.
     */
    private String finishCount;
    private String friendCount;

    public String getDelFlag() {
        return delFlag;
    }

    public String getFinishCount() {
        return finishCount;
    }

    public String getFriendCount() {
        return friendCount;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setFinishCount(String finishCount) {
        this.finishCount = finishCount;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }



    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored text; an unset count comes back null, not zero.
     */
    public String getTotalCount() {
        return totalCount;
    }




    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }


}
