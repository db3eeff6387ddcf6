// Stand-in for Google Play Billing 4.0 (com.android.billingclient.api): connection callbacks. Not the real library; no network.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
