// Stand-in for Facebook Audience Network (com.facebook.ads): an interstitial. Not the real SDK;
// no network.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends FullScreenAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super("interstitial", placementId);
    }

    /** Reloads with the listener it already has. */
    public void loadAd() {
        load();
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
