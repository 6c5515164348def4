/*
 * Collects device identifiers and basic system facts for an Android app. Identifier lookups first
 * ask the telephony service, sometimes calling getImei and getMeid through reflection. They then
 * fall back to the SIM serial and finally to a random ID that getUUID stores once in private
 * preferences and reuses, so the UUID fallbacks all yield the same persisted value. getAllImei
 * merges several of these sources into one comma-separated list, while getDeviceIdNew builds a
 * single tagged string. The other methods read Build and Locale fields directly.
 */
package com.shop.mdy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class SystemUtil {


    /**
     * Builds a comma-separated list in the order imei_0 (or the stored UUID when imei_0 is empty),
     * imei_1, meid, meid_0, meid_1, then getIMEI's result. Each later value is appended only when
     * it is non-empty and not already a substring of the text built so far. For example, imei_0
     * "A1", imei_1 "B2" and getIMEI "A1" give "A1,B2".
     */
    public static String getAllImei(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuilder imeiBuilder = new StringBuilder();

        String imei = "";
        String meid = "";
        String imei_0 = "";
        String imei_1 = "";
        String meid_0 = "";
        String meid_1 = "";

        // Below API 21 only one identifier is read, and GetSystemInfoUtil.getNumber decides
        // whether it is stored as meid or as imei_0; any other number leaves both empty.
        if (Build.VERSION.SDK_INT < 21) {
            if (GetSystemInfoUtil.getNumber(context) == 14) {
                meid = GetSystemInfoUtil.getImeiOrMeid(context);
            } else if (GetSystemInfoUtil.getNumber(context) == 15) {
                imei_0 = GetSystemInfoUtil.getImeiOrMeid(context);
            }
        } else if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {//5.x
            // On API 21–22 the per-slot getImei and getMeid are looked up by reflection on the
            // manager's own class. Any failure is printed, fields already read keep their values,
            // and the rest stay empty.
            try {
                Method method = tm.getClass().getDeclaredMethod("getImei", int.class);
                imei_0 = (String) method.invoke(tm, 0);
                imei_1 = (String) method.invoke(tm, 1);
                Method meidMethod = tm.getClass().getDeclaredMethod("getMeid");
                meid = (String) meidMethod.invoke(tm);
                meid_0 = tm.getDeviceId();

            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= 23) {//6.0+
            try {
                // The map may lack any of the three keys, giving null, which the later
                // TextUtils.isEmpty checks treat like empty.
                Map<String, String> map = GetSystemInfoUtil.getImeiAndMeid(context);
                imei_0 = map.get("imei1");
                imei_1 = map.get("imei2");
                meid = map.get("meid");
                // getMeid is queried by reflection only when the map gave no MEID.
                if (TextUtils.isEmpty(meid)) {
                    Method meidMethod = tm.getClass().getDeclaredMethod("getMeid");
                    meid = (String) meidMethod.invoke(tm);
                }

                // Here meid_0 and meid_1 receive getImei for slots 0 and 1; copies of imei_0 and
                // imei_1 are then dropped by the substring checks below.
                Method method = tm.getClass().getDeclaredMethod("getImei", int.class);
                meid_0 = (String) method.invoke(tm, 0);
                meid_1 = (String) method.invoke(tm, 1);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        imei = getIMEI(context);
        // The stored UUID takes the first position when no slot-0 IMEI was found.
        if (!TextUtils.isEmpty(imei_0)) {
            imeiBuilder.append(imei_0);
        } else {
            String uuid = getUUID(context);
            if (!TextUtils.isEmpty(uuid)) {
                imeiBuilder.append(uuid);
            }
        }
        if (!TextUtils.isEmpty(imei_1) && !imeiBuilder.toString().contains(imei_1)) {
            // A comma is written only when something is already present, so the list never starts
            // with one.
            if (!TextUtils.isEmpty(imeiBuilder)) {
                imeiBuilder.append(",");
            }
            imeiBuilder.append(imei_1);
        }
        if (!TextUtils.isEmpty(meid) && !imeiBuilder.toString().contains(meid)) {
            if (!TextUtils.isEmpty(imeiBuilder)) {
                imeiBuilder.append(",");
            }
            imeiBuilder.append(meid);
        }
        if (!TextUtils.isEmpty(meid_0) && !imeiBuilder.toString().contains(meid_0)) {
            if (!TextUtils.isEmpty(imeiBuilder)) {
                imeiBuilder.append(",");
            }
            imeiBuilder.append(meid_0);
        }
        if (!TextUtils.isEmpty(meid_1) && !imeiBuilder.toString().contains(meid_1)) {
            if (!TextUtils.isEmpty(imeiBuilder)) {
                imeiBuilder.append(",");
            }
            imeiBuilder.append(meid_1);
        }
        // getIMEI may return the same UUID already placed first, which the contains check then
        // skips.
        if (!TextUtils.isEmpty(imei) && !imeiBuilder.toString().contains(imei)) {
            if (!TextUtils.isEmpty(imeiBuilder)) {
                imeiBuilder.append(",");
            }
            imeiBuilder.append(imei);
        }
        return imeiBuilder.toString();
    }


    /**
     * 获取设备品牌
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 获取IMEI 新 注意：需要动态权限申请
     */
    public static String getDeviceIdNew(Context context) {
        // Every result starts with "a", followed by a tag and a value: "wifi" plus the MAC, else
        // "imei" plus the device ID, else "sn" plus the SIM serial, else "id" plus the stored
        // UUID. For example, the MAC "aa:bb:cc:dd:ee:ff" yields "awifiaa:bb:cc:dd:ee:ff".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("a");
        String androidId;
        try {
            //获取wifi管理对象
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            //获取当前wifi连接的MAC地址
            String wifiMac = wifiManager.getConnectionInfo().getMacAddress();
            // The fixed address 02:00:00:00:00:00 is treated like no MAC, so the lookup moves on
            // to telephony.
            if (!TextUtils.isEmpty(wifiMac) && !"02:00:00:00:00:00".equals(wifiMac)) {
                stringBuilder.append("wifi");
                stringBuilder.append(wifiMac);
                return stringBuilder.toString();
            }
            //获取手机系统信息需要READ_PHONE_STATE权限
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            //获取设备唯一标识，如果是android设备，则是imei号
            String deviceId = tm.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                stringBuilder.append("imei");
                stringBuilder.append(deviceId);
            } else {
                String simSerialNumber = tm.getSimSerialNumber();
                if (!TextUtils.isEmpty(simSerialNumber)) {
                    stringBuilder.append("sn");
                    stringBuilder.append(simSerialNumber);
                } else {//假如上面都不行，那么选择返回随机的UUID，不变
                    androidId = getUUID(context);
                    if (!TextUtils.isEmpty(androidId)) {
                        stringBuilder.append("id");
                        stringBuilder.append(androidId);
                    }
                }
            }


        } catch (Exception e) {
            // Any exception ends in the UUID branch, appending "id" and the stored UUID after
            // whatever was already written.
            e.printStackTrace();
            //假如上面都不行，那么选择返回随机的UUID，不变
            androidId = getUUID(context);
            stringBuilder.append("id").append(androidId);
        }

        return stringBuilder.toString();
    }

    /**
     * 获取手机的IMEI
     * 需要:android.permission.READ_PHONE_STATE权限
     *
     * @return 若获取失败，则IMEI为 null，应该使用随机的UUID
     */
    public static String getIMEI(Context context) {
        // Tries the device ID, then the SIM serial, then the stored UUID; a SecurityException goes
        // straight to the UUID. Only a null device ID triggers the fallbacks, so an empty one is
        // returned as is.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        if (tm != null) {
            try {
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                // Android 10 and later refuse the device ID and the SIM serial to ordinary apps.
                return getUUID(context);
            }
        }
        if (deviceId == null) {
            String simSerialNumber = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(simSerialNumber)) {
                return simSerialNumber;
            } else {
                String uuid = getUUID(context);
                if (!TextUtils.isEmpty(uuid)) {
                    return uuid;
                }
            }
        }
        return deviceId;
    }

    /**
     * 获取手机的雙IMEI
     * 需要:android.permission.READ_PHONE_STATE权限
     *
     * @return 若获取失败，则IMEI为 null，应该使用随机的UUID
     */
    public static String getIMEI(Context context, int simId) {
        // Calls the public getImei(int) by reflection for the given slot, falling back to the SIM
        // serial and then the UUID when it returns null. Any exception, such as a missing method
        // or a denied permission, yields an empty string rather than the UUID.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method method = tm.getClass().getMethod("getImei", int.class);
            String imei = (String) method.invoke(tm, simId);
            if (imei == null) {
                String simSerialNumber = tm.getSimSerialNumber();
                if (!TextUtils.isEmpty(simSerialNumber)) {
                    return simSerialNumber;
                } else {
                    String uuid = getUUID(context);
                    if (!TextUtils.isEmpty(uuid)) {
                        return uuid;
                    }
                }
            }
            return imei;
        } catch (Exception e) {
            return  "";
        }

    }

    /**
     * 获取手机系统版本,如：6.0.1
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机产品型号,如：MI2SC
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }


    /**
     * 获取当前系统语言,如:en
     */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取手机系统语言集合
     */
    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }


    /**
     * 得到全局唯一UUID
     */
    public static String getUUID(Context context) {
        // The ID lives under key "uuid" in the private preferences file "uuid".
        SharedPreferences mShare = context.getSharedPreferences("uuid", Context.MODE_PRIVATE);
        String uuid = null;
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            // On first use, or after the value is cleared, a random UUID is created with its
            // hyphens removed, leaving 32 hex characters. It is saved with commit, which writes
            // synchronously, so later calls and restarts read the same value.
            uuid = UUID.randomUUID().toString().replace("-","");
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }
}
