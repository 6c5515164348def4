// Stand-in for the Baidu location SDK's BDLocation: a network fix (type 161) at the set position.
package com.baidu.location;

public class BDLocation {
    public static final int TypeNetWorkLocation = 161;

    private final double latitude = LocationSetting.latitude();
    private final double longitude = LocationSetting.longitude();
    private final String addrStr = LocationSetting.address();
    private final String[] parts = LocationSetting.parts();

    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public boolean hasRadius() {
        return true;
    }

    /**
     * This stub always gives a fixed 30 m; the SDK reports each fix's own accuracy radius.
     */
    public float getRadius() {
        return 30f;
    }

    public float getDirection() {
        return 0f;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return parts[0];
    }

    public String getCity() {
        return parts[1];
    }

    public String getDistrict() {
        return parts[2];
    }

    public String getStreet() {
        return parts[3];
    }

    public String getLocationDescribe() {
        return "在" + (parts[3].isEmpty() ? addrStr : parts[3]) + "附近";
    }

    /** No city or area code is known for a set position. */
    public String getCityCode() {
        return null;
    }

    public String getAdCode() {
        return null;
    }
}
