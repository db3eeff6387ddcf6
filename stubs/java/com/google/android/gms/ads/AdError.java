// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an error code and message. Not the real SDK; no network.
package com.google.android.gms.ads;

public class AdError {
    int code;
    String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "code " + code + ": " + message;
    }
}
