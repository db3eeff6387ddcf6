// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the error a failed load reports. Not the real SDK; no network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
