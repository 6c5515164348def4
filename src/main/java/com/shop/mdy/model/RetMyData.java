package com.shop.mdy.model;

/**
 * Holds a user's profile: names and ids, contact fields, sex, attendance and level strings, a QR
 * code path and a numeric allowance total. Each method reads or writes one field, so nothing is
 * validated or derived. Unset fields stay null, or 0 for the allowance.
 */
public class RetMyData {
    private String gs;
    /**
     * isAttendance is a String, not a boolean, so callers compare its text value.
     */
    private String isAttendance;
    private String mobile;
    private String nickName;
    private String qq;
    /**
     * qrcodePath is stored as given, and nothing here checks that it is a valid path or URL.
     */
    private String qrcodePath;
    private String sex;
    /**
     * startLevel is text as well, with no numeric parsing here.
     */
    private String startLevel;
    /**
     * This is the only numeric field. As a double it keeps fractions but can show small binary
     * rounding errors, so format it before display if exact decimal digits matter.
     */
    private double totalAllowance;
    private String userId;
    private String userName;
    private String userType;
    private String wechatCode;

    public String getGs() {
        return this.gs;
    }

    public String getIsAttendance() {
        return this.isAttendance;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getQq() {
        return this.qq;
    }

    public String getQrcodePath() {
        return this.qrcodePath;
    }

    public String getSex() {
        return this.sex;
    }

    public String getStartLevel() {
        return this.startLevel;
    }

    public double getTotalAllowance() {
        return this.totalAllowance;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUserType() {
        return this.userType;
    }

    public String getWechatCode() {
        return this.wechatCode;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public void setIsAttendance(String isAttendance) {
        this.isAttendance = isAttendance;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStartLevel(String startLevel) {
        this.startLevel = startLevel;
    }

    public void setTotalAllowance(double totalAllowance) {
        this.totalAllowance = totalAllowance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }
}
