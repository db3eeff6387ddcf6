// Stand-in for Facebook Audience Network (com.facebook.ads): callbacks of a rewarded video. Not the real SDK; no network.
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
