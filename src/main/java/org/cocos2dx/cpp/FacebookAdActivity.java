package org.cocos2dx.cpp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Activity that loads one Audience Network interstitial and one rewarded video, and reloads each
 * after it is used or fails to load.
 */
public class FacebookAdActivity extends Cocos2dxActivity {
    private final String TAG = FacebookAdActivity.class.getSimpleName();

    private InterstitialAd interstitialAd = null;
    private RewardedVideoAd rewardedVideoAd;

    /**
     * Kept in a field so the retry task and each reload pass the same listener to every later
     * load.
     */
    InterstitialAdListener interstitialListener;

    // Runs the later tries of failed ad loads; what is still pending is dropped in onDestroy.
    final Handler retryHandler = new Handler(Looper.getMainLooper());

    /**
     * Shows the interstitial only if it is loaded and still valid. An invalidated ad starts a
     * reload with the same listener and reports false, so the caller sees no ad this time.
     */
    public boolean tryShowFacebookInterstitial() {
        // Before a load completes this is false, and the method returns false without starting
        // another load.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
                return false;
            }
            interstitialAd.show();
            Log.e("fff", "show facebook ad");
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised before any ad object is created or loaded.
        AudienceNetworkAds.initialize(this);
        initInterstitial();

        initInterstitialMid();

        initInterstitialLow();

        initRewardedVideo();

        initRewardedVideoMid();

        initRewardedVideoLow();
    }

    void initInterstitialMid() {

    }
    void initInterstitialLow() {

    }
    void initRewardedVideoMid() {

    }
    void initRewardedVideoLow() {

    }

    public boolean tryShowFacebookInterstitialLow() {
        return false;
    }
    public boolean tryShowFacebookInterstitialMid() {
        return false;
    }

    public boolean isFacebookVideoLowReady() { return false; }
    public boolean isFacebookVideoMidReady() {
        return false;
    }

    public boolean tryShowFacebookVideoMid() {
        return false;
    }

    public boolean tryShowFacebookVideoLow() {
        return false;
    }

    /**
     * Assigned in initRewardedVideo before the first load, because every load config takes it as
     * the listener.
     */
    RewardedVideoAdListener rewardedVideoListener;
    void initRewardedVideo() {
        rewardedVideoAd = new RewardedVideoAd(this, AdConfig.facebookRewardedPlacementId);
        rewardedVideoListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load; it is tried again 30 seconds later
                Log.e(TAG, "Rewarded video ad failed to load: " + error.getErrorMessage());
                // If the retry fails too, onError posts another task. Tries repeat every 30 s
                // until one loads or onDestroy clears the handler.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoListener).build());
                    }
                }, 30000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Completed - the video has been played to the end.
                Log.d(TAG, "Rewarded video completed!");
                onVideoAdWatched();
                // Reward callback first, then a reload so the next request finds a fresh ad.
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoListener).build());
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed; load the next one.
                Log.d(TAG, "Rewarded video ad closed!");
                // Closing also reloads, so a closed but incomplete video still leads to a new
                // load.
                rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoListener).build());
            }
        };
        // The first load. It has to follow the listener assignment above, or the config would
        // carry a null listener.
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedVideoListener).build());
    }

    /**
     * Unlike tryShowFacebookInterstitial, an invalidated rewarded ad is not reloaded here; the
     * method just returns false.
     */
    public boolean tryShowFacebookVideo() {
        if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded()) {
            if (rewardedVideoAd.isAdInvalidated()) {
                return false;
            }
            rewardedVideoAd.show();
            return true;
        } else {
            return false;
        }
    }


    /**
     * Readiness check with the same conditions as tryShowFacebookVideo, but it does not
     * show the ad.
     */
    public boolean isFacebookVideoReady() {
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            return false;
        }else{
            if(rewardedVideoAd.isAdInvalidated()){
                return false;
            }
        }
        return true;
    }

    /**
     * Creates the interstitial and starts its first load. Failed loads are retried every 30 s, and
     * each dismissal loads the next ad.
     */
    void initInterstitial() {
        interstitialAd = new InterstitialAd(this, AdConfig.facebookInterstitialPlacementId);
        interstitialListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // A failed load, with no network at start say, is tried again 30 seconds later.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
                    }
                }, 30000);
            }

            // Nothing is stored on load; readiness is read from interstitialAd.isAdLoaded at show
            // time.
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d("fff", "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reload after dismissal, passing the same listener so later dismissals reload
                // again.
                interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
            }

            @Override
            public void onAdClicked(Ad ad) {}
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
    }

    @Override
    protected void onDestroy() {
        // Pending retries are removed before the ads are destroyed, so no queued task calls loadAd
        // on a destroyed ad.
        retryHandler.removeCallbacksAndMessages(null);
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            // Set to null so the readiness checks return false after destroy. interstitialAd is
            // destroyed but not set to null.
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }


    /**
     * Called when a rewarded video completes on either network; at this level it only logs.
     */
    public void onVideoAdWatched() {
        Log.e("", "onVideoAdWatched");
    }
}
