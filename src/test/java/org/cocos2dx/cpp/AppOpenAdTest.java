/*
 * Checks the app-open ad shown at launch: it appears once, it sets CJni's shown and ready values,
 * it is reloaded after dismissal, and msg 35 shows it again.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppOpenAdTest extends GameTestBase {

    @Test
    public void foregroundShowsTheLoadedAppOpenAdAndMsg35ShowsTheReloadedOne() throws Exception {
        // 0 here only because GameTestBase resets CJni's statics before each test.
        assertEquals(0, CJni.cocosGetValue(CJni.VALUE_START_AD_SHOWED));
        start();
        idle(100);
        assertEquals(1, count("AdMob", "app open show " + AdConfig.appOpenAdUnitId));
        assertEquals(1, CJni.cocosGetValue(CJni.VALUE_START_AD_SHOWED));

        // AppOpenManager times its 2.1 s window on the wall clock, which the looper's clock does not
        // move
        Thread.sleep(2200);
        idle(3500);
        assertEquals("reloaded after dismissal", 1, CJni.cocosGetValue(CJni.VALUE_START_AD_READY));
        assertEquals(1, count("AdMob", "app open show " + AdConfig.appOpenAdUnitId));

        // Msg 35 shows the reloaded ad at once, which brings the count to two and clears the ready
        // value.
        send(35);
        assertEquals(2, count("AdMob", "app open show " + AdConfig.appOpenAdUnitId));
        assertEquals(0, CJni.cocosGetValue(CJni.VALUE_START_AD_READY));
    }
}
