// Stand-in for Google Mobile Ads (com.google.android.gms.ads): native ad view that loads on the main looper; shows nothing. Not the real SDK; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Ignores the ad size and draws nothing; a load succeeds whenever a unit id is set, without any
 * network request.
 */
public class NativeExpressAdView extends View {
    private String unitId;
    private AdListener listener;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                boolean ok = unitId != null && !unitId.isEmpty();
                Log.i("AdMob", "native load " + unitId + (ok ? " ok" : " failed"));
                if (listener == null) {
                    return;
                }
                if (ok) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }
}
