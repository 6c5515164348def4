// Stand-in for the Baidu search SDK's PoiSearch: the only place known is the set position (see
// LocationSetting); a nearby search finds it when it lies within the radius and its address holds
// the keyword, else nothing (RESULT_NOT_FOUND). Answers arrive on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationSetting;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        final OnGetPoiSearchResultListener l = listener;
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        double lat = LocationSetting.latitude(), lng = LocationSetting.longitude();
        String address = LocationSetting.address();
        if (option.location != null && option.pageCapacity > 0
                && (option.keyword == null || address.contains(option.keyword))
                && LocationSetting.distance(option.location.latitude, option.location.longitude, lat, lng) <= option.radius) {
            String[] parts = LocationSetting.parts();
            PoiInfo poi = new PoiInfo();
            poi.name = parts[3].isEmpty() ? address : parts[3];
            poi.address = address;
            poi.city = parts[1];
            poi.location = new LatLng(lat, lng);
            found.add(poi);
        }
        final PoiResult result = new PoiResult(found);
        if (l != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
