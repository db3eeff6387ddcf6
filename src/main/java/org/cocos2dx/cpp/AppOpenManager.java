/*
 * Shows an AdMob app-open ad when the app process comes to the foreground, and keeps one loaded ad
 * ready. The constructor hooks the process lifecycle, whose ON_START calls onStart, and the
 * activity callbacks, which track the activity the ad is shown over. showAdIfAvailable shows a
 * held ad or else calls fetchAd. A load that finishes soon after start is shown at once, and
 * dismissing an ad clears it and fetches the next. Progress is also written to CJni's startAdReady
 * and startAdShowed fields.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = AdConfig.appOpenAdUnitId;
    /**
     * Static, so every instance shares it; it is set only once the SDK reports the ad on screen
     * and cleared on dismissal, and while set, showAdIfAvailable will not start another show.
     */
    private static boolean isShowingAd = false;
    private final MyApplication application;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    /**
     * Time in milliseconds of the last successful load; it stays 0 until then, which makes
     * wasLoadedWithin false.
     */
    private long loadTime = 0;
    /**
     * Time of the latest process start, from which the load callback measures whether a fresh ad
     * came soon enough to show.
     */
    private long startTime = 0;

    public AppOpenManager(MyApplication application){
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CJni.appOpenManager = this;
        showAdIfAvailable();
        // Set after the show attempt; a load started by that attempt completes asynchronously, so
        // its callback measures its delay from this moment.
        startTime = new Date().getTime();
        Log.e(LOG_TAG, "onStart");
    }

    private boolean isWithinTimeLimit(float limit) {
        long dateDifference = (new Date()).getTime() - this.startTime;
        long numMilliSecondsPerSecond = 1000;
        Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
        // Example: a limit of 2.1 gives 2100 ms, so a load 1500 ms after start passes and one 2500
        // ms after does not.
        return (dateDifference < (numMilliSecondsPerSecond * limit));
    }

    public void fetchAd(){
        // Keeps a fresh held ad instead of replacing it with a new load.
        if (isAdAvailable()) {
            return;
        }
        loadCallback=
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                        Log.e(LOG_TAG, "#############fetchAd ad loaded");
                        float timeLimit = 2.1F;
                        // Only a load that arrives within 2.1 seconds of the last start is shown
                        // right away; a later one waits for the next start. startAdReady ends at 1
                        // either way, even after showAdIfAvailable set it to 0.
                        if (isWithinTimeLimit(timeLimit)) {
                            CJni.startAdShowed = 1;
                            Log.e(LOG_TAG, "#####1 startAdShowed =" + CJni.startAdShowed);
                            showAdIfAvailable();
                        }
                        CJni.startAdReady = 1;
                        Log.e(LOG_TAG, "#####1 startAdReady =" + CJni.startAdReady);
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load is only logged; the next showAdIfAvailable call tries
                        // again through fetchAd.
                        Log.e(LOG_TAG, "#############fetchAd ad loadAdError = " + loadAdError);
                    }
                };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }
    private AdRequest createAdRequest() {
        return new AdRequest.Builder()
                .build();
    }
    private boolean wasLoadedWithin(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Four hours gives 14,400,000 ms; an older ad counts as unavailable, so fetchAd loads a
        // replacement.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable(){
        Log.e(LOG_TAG, "isAdAvailable appOpenAd= " + appOpenAd);
        boolean v = wasLoadedWithin(4);
        Log.e(LOG_TAG, "isAdAvailable wasLoadedWithin= " + v);
        // The result needs both a held ad and a load under four hours old.
        return (appOpenAd != null) && wasLoadedWithin(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The activity last started or resumed is the one the ad is shown over.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity =null;
    }

    public void showAdIfAvailable() {
        Log.e(LOG_TAG, "showAdIfAvailable");
        Log.e(LOG_TAG, "isShowingAd = " +isShowingAd);
        // Without a usable ad, or while one is showing, it falls back to fetchAd, which returns at
        // once if a fresh ad is already held.
        if (!isShowingAd && isAdAvailable()) {
            Log.e(LOG_TAG, "#####Will show ad.");
            // The flags are set before show, since the SDK reports the display later through the
            // callback.
            CJni.startAdReady = 0;
            CJni.startAdShowed = 1;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The used ad is dropped first because fetchAd returns early while a
                            // fresh ad is held, so the next ad would not load otherwise.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.show(currentActivity, fullScreenContentCallback);
            Log.e(LOG_TAG, "##################currentActivity " + currentActivity);
        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            fetchAd();
        }
    }

}
