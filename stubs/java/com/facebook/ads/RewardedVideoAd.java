// Stand-in for Facebook Audience Network (com.facebook.ads): a rewarded video, completed just
// before it closes. Not the real SDK; no network.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, "rewarded", placementId);
    }

    @Override
    void shown() {
        listener.onLoggingImpression(this);
    }

    @Override
    void closed() {
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoClosed();
    }
}
