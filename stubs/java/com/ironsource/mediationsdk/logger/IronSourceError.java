// Stand-in for IronSource (com.ironsource.mediationsdk.logger): the error a failed load reports. Not the real SDK; no network.
package com.ironsource.mediationsdk.logger;

/**
 * No getters here, unlike the SDK's getErrorCode and getErrorMessage.
 */
public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
