/*
 * Serializable holder that pairs one IMEI with two single assist codes and a list of all assist
 * codes. The list has only a getter, which returns the same reference.
 */
package com.xys.libzxing.zxing.utils;

import java.io.Serializable;
import java.util.List;

/**
 * A serial number (IMEI) with its assist codes.
 */
public class ImeiAssistItems implements Serializable {
    /**
     * This field has no setter, so it can be filled only through deserialization or reflection.
     */
    private List<String> allImeiAssist;
    private String imei;
    private String imeiAssist;
    private String imeiAssist2;

    public List<String> getAllImeiAssist() {
        return allImeiAssist;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImeiAssist() {
        return imeiAssist;
    }

    public void setImeiAssist(String imeiAssist) {
        this.imeiAssist = imeiAssist;
    }

    public String getImeiAssist2() {
        return imeiAssist2;
    }

    public void setImeiAssist2(String imeiAssist2) {
        this.imeiAssist2 = imeiAssist2;
    }
}
