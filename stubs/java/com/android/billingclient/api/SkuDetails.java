// Stand-in for Google Play Billing 4.0 (com.android.billingclient.api): details of one sku; only the sku id. Not the real library; no network.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku;
    }
}
