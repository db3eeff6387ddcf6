// Stand-in for Google Play Billing 4.0 (com.android.billingclient.api): answers on the main looper; a flow is paid only after the
// test hook payNextFlow(), otherwise the user cancels. Owned purchases live in one static list. Not the real library; no network.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final String TAG = "Billing";
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNext;
    private static int lastToken;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int FEATURE_NOT_SUPPORTED = -2;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored in this stub, unlike the library, which uses it to connect to Google
     * Play.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static Purchase newPurchase(String sku) {
        lastToken++;
        Purchase p = new Purchase(sku, "token-" + lastToken);
        owned.add(p);
        return p;
    }

    /** Test hook: the next launchBillingFlow (only that one) is paid. */
    public static void payNextFlow() {
        Log.i(TAG, "payNextFlow");
        payNext = true;
    }

    /** Test hook: the store holds an owned, unconsumed purchase of sku. */
    public static void leaveUnconsumed(String sku) {
        Purchase p = newPurchase(sku);
        Log.i(TAG, "leaveUnconsumed " + sku + " " + p.token);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * In this stub setup always succeeds with OK on the next main-looper turn, and
     * onBillingServiceDisconnected is never called. The library's connection to Google Play can
     * fail or drop.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        Log.i(TAG, "startConnection");
        post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                Log.i(TAG, "setup finished ok");
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
            }
        });
    }

    public void endConnection() {
        Log.i(TAG, "endConnection");
        ready = false;
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener responseListener) {
        post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "queryPurchases " + owned.size() + " owned");
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>(owned));
            }
        });
    }

    /**
     * This stub answers every requested sku with details built from its id alone. The library
     * returns only products set up for the app.
     */
    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        post(new Runnable() {
            @Override
            public void run() {
                List<SkuDetails> list = new ArrayList<>();
                for (String sku : params.skus) {
                    list.add(new SkuDetails(sku));
                }
                Log.i(TAG, "querySkuDetails " + list.size() + " skus");
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), list);
            }
        });
    }

    /**
     * This stub shows no purchase screen. It always returns OK and decides the outcome from
     * payNextFlow, whereas the library opens Google Play's purchase UI and the user chooses.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.skuDetails.getSku();
        final boolean paid = payNext;
        payNext = false;
        Log.i(TAG, "launchBillingFlow " + sku);
        post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    Purchase p = newPurchase(sku);
                    Log.i(TAG, "purchase " + sku + " paid " + p.token);
                    List<Purchase> list = new ArrayList<>();
                    list.add(p);
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), list);
                } else {
                    Log.i(TAG, "purchase " + sku + " canceled");
                    listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "user canceled"), null);
                }
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        post(new Runnable() {
            @Override
            public void run() {
                String token = params.purchaseToken;
                for (Purchase p : owned) {
                    if (p.token.equals(token)) {
                        owned.remove(p);
                        Log.i(TAG, "consume " + token + " ok");
                        responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.OK, ""), token);
                        return;
                    }
                }
                Log.i(TAG, "consume " + token + " not owned");
                responseListener.onConsumeResponse(new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "item not owned"), token);
            }
        });
    }
}
