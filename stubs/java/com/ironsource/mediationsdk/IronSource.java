// Stand-in for IronSource (com.ironsource.mediationsdk): mediation entry point; ads "load" on the main looper and close 3 s after show;
// an interstitial load fails while the device is offline.
// Not the real SDK; no network.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {
    private static final String TAG = "IronSource";

    public enum AD_UNIT {OFFERWALL, INTERSTITIAL, REWARDED_VIDEO, BANNER}

    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;
    private static boolean interstitialInited;
    private static boolean interstitialReady;
    private static boolean rewardedVideoAvailable;
    private static boolean offerwallAvailable;
    private static int totalCredits;
    private static Context context;

    private static void post(Runnable r, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delay);
    }

    public static void init(Activity activity, String appKey, AD_UNIT... units) {
        if (appKey == null || appKey.isEmpty()) {
            Log.i(TAG, "init '' failed");
            return;
        }
        context = activity.getApplicationContext();
        for (final AD_UNIT unit : units) {
            Log.i(TAG, "init " + unit + " " + appKey);
            if (unit == AD_UNIT.INTERSTITIAL) interstitialInited = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (unit == AD_UNIT.REWARDED_VIDEO && !rewardedVideoAvailable) {
                        rewardedVideoAvailable = true;
                        Log.i(TAG, "rewarded video available");
                        if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                    } else if (unit == AD_UNIT.OFFERWALL && !offerwallAvailable) {
                        offerwallAvailable = true;
                        Log.i(TAG, "offerwall available");
                        if (offerwallListener != null) offerwallListener.onOfferwallAvailable(true);
                    }
                }
            }, 0);
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void loadInterstitial() {
        post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = context == null ? null : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (interstitialInited && network != null && network.isConnected()) {
                    interstitialReady = true;
                    Log.i(TAG, "load interstitial ok");
                    if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
                } else {
                    Log.i(TAG, "load interstitial failed");
                    if (interstitialListener != null) interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(3, "no fill"));
                }
            }
        }, 0);
    }

    /**
     * Does nothing in this stub, so ad availability never reacts to connectivity changes, unlike
     * the real SDK, which tracks network state when asked to.
     */
    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    /**
     * Empty here, unlike the real SDK, which is meant to be told each time the activity resumes
     * and pauses.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static boolean isOfferwallAvailable() {
        return offerwallAvailable;
    }

    public static void showOfferwall(final String placement) {
        if (!offerwallAvailable) return;
        Log.i(TAG, "show offerwall " + placement);
        if (offerwallListener != null) offerwallListener.onOfferwallOpened();
        post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "close offerwall " + placement);
                if (offerwallListener != null) offerwallListener.onOfferwallClosed();
            }
        }, 3000);
    }

    /** Test hook: the offerwall credits the user; nothing else ever does. */
    public static void creditOfferwall(int credits) {
        totalCredits += credits;
        Log.i(TAG, "credit offerwall " + credits);
        if (offerwallListener != null) offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo(final String placement) {
        // Showing an unavailable video returns silently in this stub and sends no callback, while
        // the real SDK reports the failure through onRewardedVideoAdShowFailed.
        if (!rewardedVideoAvailable) return;
        rewardedVideoAvailable = false;
        Log.i(TAG, "show rewarded video " + placement);
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
        }
        post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "reward and close rewarded video " + placement);
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdEnded();
                    rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placement));
                    rewardedVideoListener.onRewardedVideoAdClosed();
                }
                rewardedVideoAvailable = true;
                if (rewardedVideoListener != null) rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
        }, 3000);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(final String placement) {
        // Likewise, nothing is sent when no interstitial is loaded, while the real SDK reports a
        // show failure through onInterstitialAdShowFailed.
        if (!interstitialReady) return;
        interstitialReady = false;
        Log.i(TAG, "show interstitial " + placement);
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
        }
        post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "close interstitial " + placement);
                if (interstitialListener != null) interstitialListener.onInterstitialAdClosed();
            }
        }, 3000);
    }
}
