/*
 * Customer or user summary with a name, type, phone, level and points. Identity rests only on
 * userId, through equals and hashCode.
 */
package com.shop.mdy.model;

import java.io.Serializable;

public class CustomerOrUserInfo   implements Serializable {
    private String userName;
    private String userType;
    private String phone;
    private String userId;
    private int userLevel;
    private int points;

    public String getPhone() {
        return phone;
    }
    public int getPoints() {
        return points;
    }
    public String getUserId() {
        return userId;
    }
    public int getUserLevel() {
        return userLevel;
    }
    public String getUserName() {
        return userName;
    }
    public String getUserType() {
        return userType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setPoints(int points) {
        this.points = points;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setUserType(String userType) {
        this.userType = userType;
    }
    /**
     * Two objects are equal when they are the same class and have equal userId. Name, phone, level
     * and points are ignored, and two null userIds count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomerOrUserInfo that = (CustomerOrUserInfo) o;

        return userId != null ? userId.equals(that.userId) : that.userId == null;

    }

    /**
     * Uses userId alone, matching equals. A null userId hashes to 0.
     */
    @Override
    public int hashCode() {
        return userId != null ? userId.hashCode() : 0;
    }
}
