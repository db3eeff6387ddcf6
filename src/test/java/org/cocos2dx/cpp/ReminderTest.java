/*
 * Checks the reminder notification: the alarm Game schedules is fired by hand, the test rewinds
 * start_time, and it reads what the notification manager shows.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import org.junit.Test;
import org.robolectric.shadows.ShadowNotificationManager;

public class ReminderTest extends GameTestBase {

    @Test
    public void alarmPostsOneReminderAnHourAfterStartAtMostHourlyAndItsTapOpensGame() throws Exception {
        start();
        PendingIntent alarm = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm().operation;
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE));

        // Sending the alarm's intent only queues the broadcast, and idle(0) runs it without moving
        // the clock.
        alarm.send();
        idle(0);
        assertEquals("quiet in the first hour", 0, notifications.size());

        // Moves start_time two hours back, so the next alarm falls outside the first hour and
        // posts.
        game.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putLong("start_time", System.currentTimeMillis() - 2 * 60 * 60 * 1000).commit();
        alarm.send();
        idle(0);
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        String title = shadowOf(n).getContentTitle().toString();
        String text = shadowOf(n).getContentText().toString();
        boolean paired = false;
        // Title and text must come from the same pair of the eight name and des strings, not from
        // two different pairs.
        for (int i = 1; i <= 8; i++) {
            paired |= title.equals(string("name" + i)) && text.equals(string("des" + i));
        }
        assertTrue(title + " / " + text, paired);
        assertEquals(string("app_name"), n.getChannelId());
        // Tapping the notification must open Game itself.
        assertEquals(Game.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // The shown notification is cancelled and the alarm fires again right away. No new one
        // appears, so the hourly limit counts the last post, not what is on screen.
        game.getSystemService(NotificationManager.class).cancelAll();
        alarm.send();
        idle(0);
        assertEquals("at most one an hour", 0, notifications.size());
    }

    private String string(String name) {
        // Looks the string up by resource name in the app's package, so a missing name fails the
        // test.
        return game.getString(game.getResources().getIdentifier(name, "string", game.getPackageName()));
    }
}
