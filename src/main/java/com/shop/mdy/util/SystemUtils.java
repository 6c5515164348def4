/*
 * Answers questions about other apps through PackageManager and ActivityManager. getPackageUid
 * turns a package name into its uid, which isProcessRunning can then match against running
 * services. isAppRunning instead compares package names of running tasks.
 */
package com.shop.mdy.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Iterator;
import java.util.List;

public class SystemUtils {

    /**
     * 获取应用的uid，失败时返回-1
     */
    public static int getPackageUid(Context context, String pkg) {
        final PackageManager pm = context.getPackageManager();
        // Any lookup failure, including an unknown package, returns -1.
        try {
            ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
            return ai != null ? ai.uid : -1;
        } catch (Exception ex) {
            return -1;
        }
    }


    public static boolean isAppRunning(Context context, String packageName) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        // At most 100 tasks are scanned, each matched on the package of its base activity.
        List<android.app.ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list.size() <= 0) {
            return false;
        }
        for (android.app.ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isProcessRunning(Context context, int uid) {
        ActivityManager am = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        // Returns true when any of at most 200 running services belongs to the uid; a process
        // running without a service is not counted.
        List<ActivityManager.RunningServiceInfo> info = am.getRunningServices(200);
        if (info.size() <= 0)
            return false;
        for (Iterator<ActivityManager.RunningServiceInfo> it = info.iterator(); it.hasNext(); ) {
            if (uid == it.next().uid)
                return true;
        }
        return false;
    }
}
