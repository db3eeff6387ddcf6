// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad size in dp; the stand-in ignores it. Not the real SDK; no network.
package com.google.android.gms.ads;

public class AdSize {
    public AdSize(int width, int height) {
    }
}
