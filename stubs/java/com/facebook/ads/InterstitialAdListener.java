// Stand-in for Facebook Audience Network (com.facebook.ads): callbacks of an interstitial. Not the real SDK; no network.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onLoggingImpression(Ad ad);

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onAdClicked(Ad ad);
}
