// Stand-in for Google Mobile Ads (com.google.android.gms.ads.reward): the reward a rewarded video grants; empty. Not the real SDK; no network.
package com.google.android.gms.ads.reward;

/**
 * Empty here; the SDK's reward item has getType and getAmount.
 */
public class RewardItem {
}
