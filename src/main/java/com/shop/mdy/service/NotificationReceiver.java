/*
 * Opens the app when the notification broadcast arrives. If SystemUtils reports the package as
 * running, it starts MainTabActivity. Otherwise it starts the package's launch intent and resets
 * the task if needed.
 */
package com.shop.mdy.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.shop.mdy.activity.MainTabActivity;
import com.shop.mdy.util.SystemUtils;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (SystemUtils.isAppRunning(context,"com.shop.mdy")) {
            Intent i = new Intent(context, MainTabActivity.class);
            // A receiver context has no activity task, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }else {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.shop.mdy");
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }
}
