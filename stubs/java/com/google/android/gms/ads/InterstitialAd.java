// Stand-in for Google Mobile Ads (com.google.android.gms.ads): interstitial that loads on the main looper and closes 3 s after show. Not the real SDK; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A load succeeds whenever a unit id is set, with no network check. Show fires only onAdClosed, 3
 * s later, while the Google SDK fetches a real ad and also reports onAdOpened.
 */
public class InterstitialAd {
    private String unitId;
    private AdListener listener;
    private boolean loaded;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                loaded = unitId != null && !unitId.isEmpty();
                Log.i("AdMob", "interstitial load " + unitId + (loaded ? " ok" : " failed"));
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial show " + unitId);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "interstitial close " + unitId);
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        }, 3000);
    }
}
