// Stand-in for IronSource (com.ironsource.mediationsdk.sdk): offerwall callbacks. Not the real SDK; no network.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallShowFailed(IronSourceError error);
    void onOfferwallOpened();
    void onOfferwallClosed();
    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);
    void onGetOfferwallCreditsFailed(IronSourceError error);
    void onOfferwallAvailable(boolean available);
}
