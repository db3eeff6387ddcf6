// Stand-in for Google Mobile Ads (com.google.android.gms.ads.appopen): app-open ad that loads on the main looper and closes 3 s after show. Not the real SDK; no network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A load succeeds whenever a unit id is set, without checking the network. Show only fires the
 * callbacks and dismisses 3 s later, rather than when the user closes the ad as in the Google SDK.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String unitId;
    private boolean shown;

    private AppOpenAd(String unitId) {
        this.unitId = unitId;
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAppOpenAdLoaded(AppOpenAd ad) {
        }

        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        }
    }

    public static void load(Context context, final String unitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId != null && !unitId.isEmpty()) {
                    Log.i("AdMob", "app open load " + unitId + " ok");
                    callback.onAppOpenAdLoaded(new AppOpenAd(unitId));
                } else {
                    Log.i("AdMob", "app open load " + unitId + " failed");
                    callback.onAppOpenAdFailedToLoad(new LoadAdError(3, "no fill"));
                }
            }
        });
    }

    public void show(Activity activity, final FullScreenContentCallback callback) {
        if (shown) {
            return;
        }
        shown = true;
        Log.i("AdMob", "app open show " + unitId);
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "app open close " + unitId);
                callback.onAdDismissedFullScreenContent();
            }
        }, 3000);
    }
}
