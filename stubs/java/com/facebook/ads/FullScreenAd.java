// Stand-in for Facebook Audience Network (com.facebook.ads): what the interstitial and the
// rewarded video share; loads on the main looper and closes 3 s after show. Not the real SDK.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

abstract class FullScreenAd<L extends AdListener> implements Ad {
    private static final String TAG = "AudienceNetwork";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String kind;
    private final String placementId;
    L listener;
    private boolean loaded;
    private long loadedAt;
    private boolean destroyed;

    FullScreenAd(String kind, String placementId) {
        this.kind = kind;
        this.placementId = placementId;
    }

    /** Builder and config in one: the game only chains withAdListener(l).build(). */
    public class LoadConfig {
        public LoadConfig withAdListener(L adListener) {
            listener = adListener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return loaded && SystemClock.uptimeMillis() - loadedAt > 3600000;
    }

    public void loadAd(LoadConfig config) {
        load();
    }

    void load() {
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (TextUtils.isEmpty(placementId)) {
                    Log.i(TAG, "load " + kind + " '" + placementId + "' failed");
                    listener.onError(FullScreenAd.this, new AdError("no fill (3)"));
                } else {
                    loaded = true;
                    loadedAt = SystemClock.uptimeMillis();
                    Log.i(TAG, "load " + kind + " " + placementId + " ok");
                    listener.onAdLoaded(FullScreenAd.this);
                }
            }
        });
    }

    public void show() {
        if (!loaded || destroyed) return;
        loaded = false;
        Log.i(TAG, "show " + kind + " " + placementId);
        shown();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                Log.i(TAG, "close " + kind + " " + placementId);
                closed();
            }
        }, 3000);
    }

    abstract void shown();

    abstract void closed();

    public void destroy() {
        Log.i(TAG, "destroy " + kind + " " + placementId);
        destroyed = true;
        loaded = false;
    }
}
