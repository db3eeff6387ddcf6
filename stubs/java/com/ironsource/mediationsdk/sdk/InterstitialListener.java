// Stand-in for IronSource (com.ironsource.mediationsdk.sdk): interstitial callbacks. Not the real SDK; no network.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdLoadFailed(IronSourceError error);
    void onInterstitialAdClosed();
    void onInterstitialAdReady();
    void onInterstitialAdShowFailed(IronSourceError error);
    void onInterstitialAdShowSucceeded();
    void onInterstitialAdClicked();
    void onInterstitialAdOpened();
}
