// Stand-in for Google Play Billing 4.0 (com.android.billingclient.api): one owned purchase (a sku and its token). Not the real library; no network.
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    final String sku;
    final String token;

    Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getPurchaseToken() {
        return token;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }
}
