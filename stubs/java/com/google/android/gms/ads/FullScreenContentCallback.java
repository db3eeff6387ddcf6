// Stand-in for Google Mobile Ads (com.google.android.gms.ads): show/dismiss callbacks of a full-screen ad. Not the real SDK; no network.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
