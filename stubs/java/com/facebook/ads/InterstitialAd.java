// Stand-in for Facebook Audience Network (com.facebook.ads): an interstitial. Not the real SDK;
// no network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, "interstitial", placementId);
    }

    /** Loads with a config of its own, which names no listener. */
    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    @Override
    void shown() {
        listener.onInterstitialDisplayed(this);
    }

    @Override
    void closed() {
        listener.onInterstitialDismissed(this);
    }
}
