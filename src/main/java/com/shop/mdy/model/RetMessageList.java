package com.shop.mdy.model;

/**
 * Answer of the server: {"status":1|0|2,"info":...,"message":...}. status 1 is success, 0 a
 * failure whose reason is in info, 2 a session that is no longer valid. message holds the
 * payload; a save answers with the new record's id, some answers add their own plain values.
 */
public class RetMessageList<T> {
    private int status;
    private String info;
    private T message;
    private String id;
    private String timeStamp;
    private String officeId;
    private String officeName;
    private String couponName;
    private String couponCount;
    private String couponType;
    private String shareImgUrl;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getOfficeId() {
        return officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }
}
