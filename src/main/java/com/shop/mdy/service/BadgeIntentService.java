/*
 * Posts a notification and a launcher badge count for each intent it receives. onCreate fetches
 * the NotificationManager and, on API 26 and later, registers the "badge" channel and enters the
 * foreground. IntentService runs onHandleIntent one intent at a time on its worker thread. There
 * it reads the count and message, cancels the previous notification, posts a new one under the
 * next id and passes the count to ShortcutBadger through applyBadgeCount. Tapping the notification
 * sends a broadcast to NotificationReceiver.
 */
package com.shop.mdy.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.shop.mdy.R;
import com.shop.mdy.util.ShortcutBadger;

public class BadgeIntentService extends IntentService {
    private NotificationManager mNotificationManager;
    private PendingIntent mPendingIntent;
    /**
     * Id of the last posted notification. It starts at 1 for each service instance and is
     * incremented before every post, so the first intent posts under 2.
     */
    private int notificationId = 1;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    /**
     * Xiaomi, matched case-insensitively, receives the count through the notification itself.
     * Every other manufacturer gets the count set directly through applyCount.
     */
    public void applyBadgeCount(Context context, int count, Notification notification){
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            ShortcutBadger.applyNotification(context.getApplicationContext(), notification, count);
        }else {
            ShortcutBadger.applyCount(context,count);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The foreground id comes from the clock's last four decimal digits, in the range 0 to
            // 9999; for example, 98765432 ms gives 5432.
            int id = (int) (System.currentTimeMillis() % 10000);
            NotificationChannel channel = null;
            channel = new NotificationChannel("badge", "badge", NotificationManager.IMPORTANCE_HIGH);
            channel.canShowBadge();
            channel.setShowBadge(true);
            // A null sound makes the channel silent, while lights and vibration stay enabled.
            channel.setSound(null,null);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(channel);
            // This notification carries only the channel id, and its sole use here is the
            // startForeground call.
            Notification notification = new Notification.Builder(getApplicationContext(), "badge").build();
            startForeground(id, notification);
        }else{
            mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing badgeCount extra reads as 0, and a missing content extra falls back to a
            // message that embeds the count.
            int count = intent.getIntExtra("badgeCount",0);
            String content = intent.getStringExtra("content");
            if(content==null){
                content ="您的工作台尚有 "+count+" 条数据待处理";
            }
            // If there is no manager, nothing is posted or badged.
            if (mNotificationManager != null) {
                Intent notificationIntent = new Intent(getApplicationContext(),NotificationReceiver.class);
                // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent
                // instead of creating a new one.
                mPendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The code cancels first and then increments, so the previous notification is
                // removed and the new one is posted under the next id. For example, a second
                // intent cancels 2 and posts 3.
                mNotificationManager.cancel(notificationId);
                notificationId++;
                // Below API 26, the badge is applied through the notification before posting and
                // then again through applyBadgeCount.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    Notification notificationdemo = new Notification.Builder(getApplicationContext())
                            .setContentTitle("温馨提示")
                            .setContentText(content)
                            .setContentIntent(mPendingIntent)
                            .setSmallIcon(R.mipmap.logo)
                            .build();
                    ShortcutBadger.applyNotification(getApplicationContext(), notificationdemo, count);
                    mNotificationManager.notify(notificationId, notificationdemo);
                    applyBadgeCount(this,count, notificationdemo);//适配以后的机型
                } else {
                    // setNumber carries the count on the notification itself, and auto-cancel
                    // removes the notification when it is tapped.
                    Notification notificationdemo = new Notification.Builder(getApplicationContext(),"badge")
                            .setContentTitle("温馨提示")
                            .setContentText(content)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(R.mipmap.logo)
                            .setChannelId("badge")
                            .setNumber(count)
                            .setContentIntent(mPendingIntent)
                            .setAutoCancel(true)
                            .build();

                    // On API 26+ the notification is also shown through notify under the new id,
                    // so it stays after the service stops.
                    mNotificationManager.notify(notificationId, notificationdemo);
                    applyBadgeCount(this,count, notificationdemo);//适配以后的机型
                }
            }
        }
    }
}
