/*
 * Holds storage connection values and two display switches as read-only strings. No getter
 * transforms its field, and an absent value is null.
 */
package com.shop.mdy.model;

import java.io.Serializable;

/**
 * OSS storage settings and switches handed out by the server.
 */
public class OSSInfo implements Serializable {
    private String accessId;
    private String accessKey;
    private String bucket;
    private String couponId;
    private String couponUrl;
    private String endpoint;
    private String host;
    /**
     * Both switches are strings, not booleans. Callers compare them with the text the answer
     * carries, and must treat null as its own case.
     */
    private String isShowScreensaver;
    private String isShowSecurity;

    public String getAccessId() {
        return accessId;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getBucket() {
        return bucket;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getHost() {
        return host;
    }

    public String getIsShowScreensaver() {
        return isShowScreensaver;
    }

    public String getIsShowSecurity() {
        return isShowSecurity;
    }
}
