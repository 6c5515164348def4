// Stand-in for the Baidu map SDK's CoordinateConverter: keeps the source point and type; the
// stand-in map works in one coordinate system, so nothing is converted.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
    public enum CoordType {
        GPS, COMMON
    }

    private LatLng point;
    private CoordType from;

    public CoordinateConverter coord(LatLng point) {
        this.point = point;
        return this;
    }

    public CoordinateConverter from(CoordType from) {
        this.from = from;
        return this;
    }
}
