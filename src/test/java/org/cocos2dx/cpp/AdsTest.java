/*
 * Checks the game's ad messages by driving the launched Game with numbered messages and reading
 * what each ad network, TalkingData and the native game side write to the log. Tests run on
 * Robolectric's main looper: start loads nothing at once, so most tests call startAndLoad and then
 * send messages, moving the looper clock with idle wherever a wait, cooldown or dismissal matters.
 * AdConfig's ids and flags are put back before every test by GameTestBase, which lets a test blank
 * or enable them before calling start.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

public class AdsTest extends GameTestBase {

    /**
     * Ticks come one second apart (GameStartTest sees tick 4 after 4000 ms), so 6000 ms takes the
     * loop just past the tick that loads the ads.
     */
    private void startAndLoad() {
        start();
        // ads are loaded on tick 5
        idle(6000);
    }

    /**
     * The second msg 3 comes within the cooldown, so nothing more is shown. The 51 s idle covers
     * fifty one-second ticks, and after it a third msg 3 shows again, which makes two show_in_ad
     * events in all.
     */
    @Test
    public void msg3ShowsOneInterstitialFromTheFirstReadyNetworkThenWaitsFiftyTicks() {
        startAndLoad();
        send(3);
        assertEquals(1, count("Pangle", "show full screen " + AdConfig.fullScreenVideoSlotId));
        assertEquals(1, count("TalkingData", "onEvent show_in_ad {type=tt_v}"));
        send(3);
        assertEquals(1, starting("TalkingData", "onEvent show_in_ad"));
        idle(51000);
        send(3);
        assertEquals(2, starting("TalkingData", "onEvent show_in_ad"));
    }

    /**
     * Every interstitial and full-screen id and the IronSource key are blanked before start, so no
     * network has anything loaded, and msg 3 falls back to the game's own ad with argument 0.
     */
    @Test
    public void withNoNetworkReadyMsg3RequestsTheGamesOwnAd() {
        AdConfig.fullScreenVideoSlotId = "";
        AdConfig.interstitialSlotId = "";
        AdConfig.interstitialAdUnitId = "";
        AdConfig.hiInterstitialAdUnitId = "";
        AdConfig.midInterstitialAdUnitId = "";
        AdConfig.ironSourceAppKey = "";
        startAndLoad();
        send(3);
        assertEquals(1, count("NativeGame", "notifyShowOurBigAd 0"));
        assertEquals(1, count("TalkingData", "onEvent show_in_ad {type=our}"));
    }

    @Test
    public void anInvalidatedFacebookInterstitialIsReloadedAndReloadsAgainAfterItIsDismissed() {
        AdConfig.facebookInterstitialPlacementId = "fan-interstitial";
        start();
        idle(100);
        // The system clock, not the looper clock, moves two hours here, so the loaded ad counts as
        // too old. The first try is refused and starts a reload, which is ready 100 ms later.
        ShadowSystemClock.advanceBy(Duration.ofHours(2));
        assertFalse(game.tryShowFacebookInterstitial());
        idle(100);
        assertTrue(game.tryShowFacebookInterstitial());
        // 3100 ms lets the shown ad be dismissed and loaded again, so a third try also succeeds.
        idle(3100);
        assertTrue(game.tryShowFacebookInterstitial());
    }

    @Test
    public void adsThatFailToLoadWithNoNetworkAtStartAreLoadedAgainLater() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        AdConfig.facebookInterstitialPlacementId = "fan-interstitial";
        AdConfig.facebookRewardedPlacementId = "fan-rewarded";
        start();
        idle(1000);
        assertFalse(IronSource.isInterstitialReady());
        // With no network, all three AdMob rewarded loads end in a failure line. After the network
        // returns, 30 s gives the retries time to log three successful loads.
        assertEquals(3, logs("AdMob").stream().filter(m -> m.startsWith("rewarded load") && m.endsWith(" failed")).count());
        network.setActiveNetworkInfo(online);
        idle(30000);
        assertTrue(IronSource.isInterstitialReady());
        assertEquals(3, logs("AdMob").stream().filter(m -> m.startsWith("rewarded load") && m.endsWith(" ok")).count());
        assertEquals(1, count("AudienceNetwork", "load interstitial fan-interstitial ok"));
        assertEquals(1, count("AudienceNetwork", "load rewarded fan-rewarded ok"));
    }

    /**
     * Msg 9 and msg 3 share one cooldown. The second msg 9 and the msg 3 right after it show
     * nothing, and msg 9's own show logs no show_in_ad event.
     */
    @Test
    public void msg9ShowsTheIronSourceInterstitialAndSharesTheCooldownWithMsg3() {
        startAndLoad();
        send(9);
        assertEquals(1, count("IronSource", "show interstitial DefaultInterstitial"));
        send(9);
        send(3);
        assertEquals(1, starting("IronSource", "show"));
        assertEquals(0, starting("TalkingData", "onEvent show_in_ad"));
    }

    @Test
    public void msg8ShowsARewardedVideoOnTheNextTickAndItsRewardReachesTheGame() {
        startAndLoad();
        send(8);
        assertEquals(0, starting("Pangle", "show reward"));
        // send only runs tasks already due, so the rewarded video appears only once the next tick
        // runs, 1 s later.
        idle(1000);
        assertEquals(1, count("Pangle", "show reward " + AdConfig.rewardVideoSlotId));
        assertEquals(1, count("TalkingData", "onEvent show_video_ad {type=tt}"));
        // The reward arrives after the video closes, reaching the game with an empty string
        // argument and a step-1 video_watched event.
        idle(3000);
        assertEquals(1, count("NativeGame", "sendVideoWatched \"\""));
        assertEquals(1, count("TalkingData", "onEvent video_watched {step=1}"));
    }

    @Test
    public void msg10ShowsTheOfferwallAndItsCreditsReachTheGame() {
        startAndLoad();
        send(10);
        assertEquals(1, count("IronSource", "show offerwall DefaultOfferWall"));
        assertEquals(1, count("TalkingData", "onEvent show_offerwall {step=1}"));
        // Stands for the offerwall granting 40 credits; the amount is passed to the game
        // unchanged.
        IronSource.creditOfferwall(40);
        assertEquals(1, count("NativeGame", "notifyOfferwallCoinsGot 40"));
    }

    /**
     * nativeAdEnabled starts false, so the first msg 20 leaves the view GONE.
     */
    @Test
    public void msg20ShowsTheNativeAdOnlyWhenNativeAdIsEnabledAndMsg21HidesIt() {
        start();
        send(20);
        assertEquals(View.GONE, game.nativeAdView.getVisibility());
        AdConfig.nativeAdEnabled = true;
        send(20);
        assertEquals(View.VISIBLE, game.nativeAdView.getVisibility());
        send(21);
        assertEquals(View.GONE, game.nativeAdView.getVisibility());
    }

    @Test
    public void msg201ReloadsTheThreePangleAds() {
        startAndLoad();
        // Clearing the log drops the three loads from startup, so only the reloads caused by msg
        // 201 are counted.
        ShadowLog.clear();
        send(201);
        assertEquals(3, logs("Pangle").stream().filter(m -> m.startsWith("load ") && m.endsWith(" ok")).count());
    }
}
