// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization): told when MobileAds.initialize is done. Not the real SDK; no network.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
