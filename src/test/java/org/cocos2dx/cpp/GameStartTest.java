/*
 * Each test launches Game through GameTestBase. The first test walks the tick loop second by
 * second, the second checks the loop stops with the activity, and the third checks at which local
 * hour the daily reminder alarm is set.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The program's start (README): launches Game and runs it for six seconds, printing its log.
 */
public class GameStartTest extends GameTestBase {

    /**
     * Setup must add a splash image under the GL view, store start_time, create the notification
     * channel and one alarm, and start TalkingData and billing. Nothing reaches the native side
     * until tick 2.
     */
    @Test
    public void startShowsSplashAndGlViewThenRunsTheTickLoop() {
        start();
        ViewGroup content = game.findViewById(android.R.id.content);
        View splash = content.getChildAt(0);
        assertTrue(splash instanceof ImageView);
        assertTrue(content.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
        assertEquals(1, count("Cocos2dx", "init: GL view from Game.onCreateView"));
        assertTrue(game.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("start_time", 0) > 0);
        NotificationManager nm = game.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("Bubble Shooter"));
        assertEquals(1, shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
        assertTrue(logs("TalkingData").contains("setAccountType ANONYMOUS"));
        assertTrue(logs("Billing").size() > 0);

        idle(1000);
        assertEquals(0, logs("NativeGame").size());
        idle(1000);
        assertEquals(1, count("Cocos2dx", "Cocos2dxHelper.init " + game));
        assertEquals(1, count("NativeGame", "sendOfferwallStatus 1"));
        idle(2000);
        // Printed so a run of this test shows the splash state at tick 4 in its output.
        System.out.println("tick 4: splash " + (splash.getVisibility() == View.GONE ? "hidden" : "shown"));
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0, starting("Pangle", "load"));
        idle(1000);
        // Pangle loads begin at tick 5, three at once, and the offerwall status is sent a second
        // time then.
        assertEquals(3, starting("Pangle", "load"));
        assertEquals(2, count("NativeGame", "sendOfferwallStatus 1"));
        idle(1000);
    }

    @Test
    public void theTickLoopEndsWithGame() {
        start();
        idle(2000);
        // controller is cleared so leaveProcessStopped does not destroy the activity twice.
        // game.count must not move in the 3 s after destroy.
        controller.pause().stop().destroy();
        controller = null;
        int ticks = game.count;
        idle(3000);
        assertEquals(ticks, game.count);
    }

    @Test
    public void reminderAlarmIsAtTenBeforeEightElseAtTwenty() {
        TimeZone saved = TimeZone.getDefault();
        try {
            for (int hour : new int[] {3, 12}) {
                int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
                // Picks a GMT offset that makes local time now equal hour: (hour - utcHour + 36) %
                // 24 - 12 lies in -12..11. For example, hour 3 at UTC 20 gives 19 - 12 = +7, and
                // 20 + 7 is 3 the next day.
                TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", (hour - utcHour + 36) % 24 - 12)));
                // The previous pass's Game is destroyed before a new one schedules the alarm under
                // the new zone.
                if (controller != null) {
                    controller.pause().stop().destroy();
                }
                start();
                ShadowAlarmManager.ScheduledAlarm alarm =
                        shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                // An alarm set before 8 in the morning fires at 10, any later start fires at 20.
                // In both cases it repeats daily with the 20_NOTIFICATION_MESSAGE action.
                assertEquals(hour < 8 ? 10 : 20, at.get(Calendar.HOUR_OF_DAY));
                assertEquals(24 * 60 * 60 * 1000, alarm.getIntervalMs());
                assertEquals("20_NOTIFICATION_MESSAGE", shadowOf(alarm.operation).getSavedIntent().getAction());
            }
        } finally {
            // Restores the JVM-wide default zone so later tests in the same JVM see the original
            // time.
            TimeZone.setDefault(saved);
        }
    }
}
