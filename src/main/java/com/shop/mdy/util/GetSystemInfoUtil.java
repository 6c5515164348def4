/*
 * Reads device identifiers from the telephony service: a single id, that id's length to tell a
 * MEID (14) from an IMEI (15), and a map of both slot IMEIs and the MEID.
 */
package com.shop.mdy.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Device ids from the telephony service, for SystemUtil.getAllImei. A 14-digit id is a MEID, a
 * 15-digit one an IMEI.
 */
public class GetSystemInfoUtil {

    public static String getImeiOrMeid(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getDeviceId();
    }

    /**
     * Gives 0 when there is no service or no id, so a caller can tell "none" apart from 14 or 15.
     */
    public static int getNumber(Context context) {
        String id = getImeiOrMeid(context);
        return TextUtils.isEmpty(id) ? 0 : id.length();
    }

    public static Map<String, String> getImeiAndMeid(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        Map<String, String> map = new HashMap<>();
        // Keys imei1 and imei2 are SIM slots 0 and 1, queried separately.
        map.put("imei1", tm.getImei(0));
        map.put("imei2", tm.getImei(1));
        map.put("meid", tm.getMeid());
        return map;
    }
}
