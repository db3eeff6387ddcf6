// Stand-in for Google Play Billing 4.0 (com.android.billingclient.api): answer to a query of the owned purchases. Not the real library; no network.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
