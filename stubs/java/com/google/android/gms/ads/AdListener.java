// Stand-in for Google Mobile Ads (com.google.android.gms.ads): callbacks for interstitial and native ads. Not the real SDK; no network.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
