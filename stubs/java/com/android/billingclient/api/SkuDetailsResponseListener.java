// Stand-in for Google Play Billing 4.0 (com.android.billingclient.api): answer to a sku details query. Not the real library; no network.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
