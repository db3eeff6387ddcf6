// Stand-in for Google Play Billing 4.0 (com.android.billingclient.api): answer to a consume. Not the real library; no network.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
