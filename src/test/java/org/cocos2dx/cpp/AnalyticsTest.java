/*
 * Checks what the game reports to analytics and the leaderboard. Level messages are sent as
 * numbers, native CJni analytics calls are made directly, and the test reads the TalkingData,
 * PlayGames and fff log tags.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class AnalyticsTest extends GameTestBase {

    @Test
    public void wonLevelGoesToTheLeaderboardAndMsg101OpensIt() {
        start();
        // 30007 is a won level 7. The level is taken from the low digits and submitted as the
        // score.
        send(30007);
        assertEquals(1, count("PlayGames", "submitScore " + LeaderboardActivity.LEADERBOARD_ID + " 7"));
        send(101);
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS",
                shadowOf(game).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void levelMessagesReportMissionsWithFourDigitIds() {
        start();
        ShadowLog.clear();
        // The ten-thousands digit picks the event (2 begin, 3 completed, 4 failed with reason
        // quit), and the level is padded to four digits.
        send(20007);
        send(30007);
        send(40007);
        assertEquals(Arrays.asList("onBegin 0007", "onCompleted 0007", "onFailed 0007 quit"), logs("TalkingData"));
        CJni.setCurrentLevel(12);
        assertEquals(12, AdConfig.currentLevel);
    }

    @Test
    public void nativeAnalyticsCallsSendOnlyNonEmptyEvents() {
        start();
        ShadowLog.clear();
        // An empty event value or name is dropped, so nothing reaches TalkingData. A non-empty one
        // becomes a type entry or an empty map.
        CJni.onEvent("shop", "");
        CJni.sendStatisticsNew("");
        assertEquals(Collections.emptyList(), logs("TalkingData"));
        CJni.onEvent("shop", "open");
        CJni.sendStatisticsNew("x");
        assertEquals(Arrays.asList("onEvent shop {type=open}", "onEvent x {}"), logs("TalkingData"));
        CJni.sendStatistics("gcm");
        assertEquals("CJni and Game", 2, count("fff", "sendStatisticsgcm"));
    }
}
