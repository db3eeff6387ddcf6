// Stand-in for Facebook Audience Network (com.facebook.ads): load callbacks shared by the ad
// listeners. Not the real SDK; no network.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);
}
