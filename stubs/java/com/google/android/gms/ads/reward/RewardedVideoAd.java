// Stand-in for Google Mobile Ads (com.google.android.gms.ads.reward): rewarded video that loads on the main looper, fails while the device is offline, and rewards/closes 3 s after show. Not the real SDK; no network.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * A load succeeds when a unit id is set and the device is online, but no ad is fetched. Show fires
 * the whole callback sequence itself and grants a reward 3 s later.
 */
public class RewardedVideoAd {
    private final Context context;
    private RewardedVideoAdListener listener;
    private String unitId;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(final String unitId, AdRequest request) {
        this.unitId = unitId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                loaded = unitId != null && !unitId.isEmpty() && network != null && network.isConnected();
                Log.i("AdMob", "rewarded load " + unitId + (loaded ? " ok" : " failed"));
                if (listener == null) {
                    return;
                }
                if (loaded) {
                    listener.onRewardedVideoAdLoaded();
                } else {
                    listener.onRewardedVideoAdFailedToLoad(3);
                }
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "rewarded show " + unitId);
        if (listener != null) {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "rewarded close " + unitId);
                if (listener != null) {
                    // This RewardItem is empty, while the Google SDK's carries a reward type and
                    // amount.
                    listener.onRewarded(new RewardItem());
                    listener.onRewardedVideoCompleted();
                    listener.onRewardedVideoAdClosed();
                }
            }
        }, 3000);
    }

    public void destroy(Context context) {
        listener = null;
        loaded = false;
    }
}
