// Stand-in for Facebook Audience Network (com.facebook.ads): what the interstitial and the
// rewarded video share; loads on the main looper, fails while the device is offline, and closes
// 3 s after show. Not the real SDK.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

/**
 * Serves both the Audience Network interstitial and the rewarded video. A load succeeds when a
 * placement id is set and the device is online, but no ad is fetched. Show only fires callbacks
 * and closes 3 s later. The interstitial never reports onLoggingImpression, which the real SDK
 * does on display.
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {
    private static final String TAG = "AudienceNetwork";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String kind;
    private final String placementId;
    L listener;
    private boolean loaded;
    private long loadedAt;
    private boolean destroyed;

    FullScreenAd(Context context, String kind, String placementId) {
        this.context = context.getApplicationContext();
        this.kind = kind;
        this.placementId = placementId;
    }

    /** Builder and config in one: the game only chains withAdListener(l).build(). */
    public class LoadConfig {
        private L adListener;

        public LoadConfig withAdListener(L adListener) {
            this.adListener = adListener;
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

    /** The ad reports to the listener of the config it was last loaded with, or to none. */
    public void loadAd(LoadConfig config) {
        listener = config.adListener;
        load();
    }

    void load() {
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (TextUtils.isEmpty(placementId) || network == null || !network.isConnected()) {
                    Log.i(TAG, "load " + kind + " '" + placementId + "' failed");
                    if (listener != null) listener.onError(FullScreenAd.this, new AdError("no fill (3)"));
                } else {
                    loaded = true;
                    loadedAt = SystemClock.uptimeMillis();
                    Log.i(TAG, "load " + kind + " " + placementId + " ok");
                    if (listener != null) listener.onAdLoaded(FullScreenAd.this);
                }
            }
        });
    }

    public void show() {
        if (!loaded || destroyed) return;
        loaded = false;
        Log.i(TAG, "show " + kind + " " + placementId);
        if (listener != null) shown();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                Log.i(TAG, "close " + kind + " " + placementId);
                if (listener != null) closed();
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
