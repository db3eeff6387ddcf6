/*
 * Posts a randomly chosen reminder notification when its broadcast arrives, rate-limited through
 * the "config" SharedPreferences. A broadcast is ignored within the first hour after start_time
 * and within an hour of the last notification. Otherwise it raises notification_times, stores the
 * current time and picks one of eight title and text string pairs. Only an intent whose action is
 * the AdConfig prefix plus _NOTIFICATION_MESSAGE posts it, and tapping it opens Game.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.Random;

import m.bubble.shooter.pop.free.R;

public class digital_rec extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        long current_time = Calendar.getInstance().getTimeInMillis();
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        int time = sp.getInt("notification_times", 0);
        long last_time = sp.getLong("last_notification_time", 0);

        long start_time = sp.getLong("start_time", 0);
        // A missing start_time reads as 0, so the difference is huge and the check passes; a
        // start_time 30 minutes ago (1,800,000 ms) returns early.
        if (current_time - start_time < 60 * 60 * 1000) {
            return;
        }

        // Passes on the first notification (last_time 0) or more than 3,600,000 ms after the last
        // one; a notification at 10:00 blocks broadcasts until after 11:00.
        if (!(last_time == 0 || current_time - last_time > 60 * 60 * 1000)) {
            return;
        } else {
            // The count and time are committed before the action is checked below, so a broadcast
            // with another action also uses up the hour.
            editor.putInt("notification_times", time+1);
            editor.putLong("last_notification_time", current_time);
            editor.commit();
        }

        String title = context.getResources().getString(R.string.name1);
        String content = context.getResources().getString(R.string.des1);

        Random rand = new Random();
        // nextInt(8) yields 0 to 7, with one case each; the values set above match case 0.
        switch (rand.nextInt(8)) {
            case 0:
                title = context.getResources().getString(R.string.name1);
                content = context.getResources().getString(R.string.des1);
                break;
            case 1:
                title = context.getResources().getString(R.string.name2);
                content = context.getResources().getString(R.string.des2);
                break;
            case 2:
                title = context.getResources().getString(R.string.name3);
                content = context.getResources().getString(R.string.des3);
                break;
            case 3:
                title = context.getResources().getString(R.string.name4);
                content = context.getResources().getString(R.string.des4);
                break;
            case 4:
                title = context.getResources().getString(R.string.name5);
                content = context.getResources().getString(R.string.des5);
                break;
            case 5:
                title = context.getResources().getString(R.string.name6);
                content = context.getResources().getString(R.string.des6);
                break;
            case 6:
                title = context.getResources().getString(R.string.name7);
                content = context.getResources().getString(R.string.des7);
                break;
            case 7:
                title = context.getResources().getString(R.string.name8);
                content = context.getResources().getString(R.string.des8);
                break;
        }

        if (intent.getAction().equals(AdConfig.notificationActionPrefix+"_NOTIFICATION_MESSAGE")) {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);

            // 设置点击通知之后的动作，这里打开一个Activity
            Intent intent2 = new Intent(context, Game.class);
            // With CLEAR_TOP, an existing Game is brought forward and the activities above it are
            // finished.
            intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Fixed request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent; the
            // notification also uses id 100, so a new one replaces an earlier one still shown.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

            // The channel id is the app name string; on Android 8 and later the notification shows
            // only if a channel with this id exists.
            String channelId = context.getResources().getString(R.string.app_name);
            Notification mNotification = null;
            // 创建通知builder,设置点击之后关闭本通知
            mNotification = new NotificationCompat.Builder(context, channelId)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.icon)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .build();
            // 发送通知
            notificationManager.notify(100, mNotification);
        }

    }
}
