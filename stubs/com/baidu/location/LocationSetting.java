// Part of the Baidu location/map stand-in (not in the SDK): the one fixed position the stand-ins
// report, read from the system properties mdy.location.lat, mdy.location.lng and
// mdy.location.addr (default: a point in Changsha), with the address split into its parts.
package com.baidu.location;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocationSetting {
    private static final Pattern PARTS = Pattern.compile(
            "^(.+?(?:省|自治区|市))?(.+?(?:自治州|地区|盟|市))?(.+?(?:区|县|市|旗))?(.*)$");

    private LocationSetting() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty("mdy.location.lat", "28.2282"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty("mdy.location.lng", "112.9388"));
    }

    public static String address() {
        return System.getProperty("mdy.location.addr", "湖南省长沙市岳麓区麓山南路932号");
    }

    /** province, city, district and the rest (street) of the address; a municipality is its own city. */
    public static String[] parts() {
        Matcher m = PARTS.matcher(address());
        String[] p = new String[4];
        if (m.matches()) for (int i = 0; i < 4; i++) p[i] = m.group(i + 1) == null ? "" : m.group(i + 1);
        if (p[1].isEmpty() && p[0].endsWith("市")) p[1] = p[0];
        return p;
    }

    /** Distance in metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
