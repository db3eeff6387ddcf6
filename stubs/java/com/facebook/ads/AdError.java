// Stand-in for Facebook Audience Network (com.facebook.ads): the error a failed load reports. Not the real SDK; no network.
package com.facebook.ads;

public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
