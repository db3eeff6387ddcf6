/*
 * Sells 39 consumable coin packs through Google Play Billing, on top of AdsActivity. onCreate
 * connects a BillingClient, and once setup reports OK, querySkuDetails fills flowParams (slot n-1
 * for coinN) while queryPurchases handles each purchase Play still lists. buyItem(n) opens the
 * purchase screen for a filled slot, and the results arrive in onPurchasesUpdated. Every purchase
 * goes through handlePurchase, which maps its SKU to an item number in the static selectedItem,
 * consumes it, and on a successful consume tells the game, reports the charge and switches ads
 * off. flowParams and selectedItem are the state these steps share, so buyItem does nothing until
 * the details query has returned.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 Activity that sells the coin packs through Google Play Billing. Every purchase is consumed
 and the bought item is reported to the game.
 */
public class BillingActivity extends AdsActivity implements PurchasesUpdatedListener {
    /**
     * Log tag for this class; handlePurchase repeats the same text as a literal.
     */
    public static final String TAG = "fff";
    /**
     * Created in setupBillingClient during onCreate. Every other method dereferences it, so none
     * of them may run before onCreate.
     */
    private BillingClient billingClient;

    /**
     * Play product ids of the coin packs. The number in each id is the item number used by
     * buyItem, by flowParams (at index number - 1) and by Game.notifyItemBought. Adding a pack
     * means adding its id to querySkuDetails and to both if chains, and growing flowParams.
     */
    static final String SKU_COIN_1 = "coin1";
    static final String SKU_COIN_2 = "coin2";
    static final String SKU_COIN_3 = "coin3";
    static final String SKU_COIN_4 = "coin4";
    static final String SKU_COIN_5 = "coin5";
    static final String SKU_COIN_6 = "coin6";
    static final String SKU_COIN_7 = "coin7";
    static final String SKU_COIN_8 = "coin8";
    static final String SKU_COIN_9 = "coin9";
    static final String SKU_COIN_10 = "coin10";
    static final String SKU_COIN_11 = "coin11";
    static final String SKU_COIN_12 = "coin12";
    static final String SKU_COIN_13 = "coin13";
    static final String SKU_COIN_14 = "coin14";
    static final String SKU_COIN_15 = "coin15";
    static final String SKU_COIN_16 = "coin16";
    static final String SKU_COIN_17 = "coin17";
    static final String SKU_COIN_18 = "coin18";
    static final String SKU_COIN_19 = "coin19";
    static final String SKU_COIN_20 = "coin20";
    static final String SKU_COIN_21 = "coin21";
    static final String SKU_COIN_22 = "coin22";
    static final String SKU_COIN_23 = "coin23";
    static final String SKU_COIN_24 = "coin24";
    static final String SKU_COIN_25 = "coin25";
    static final String SKU_COIN_26 = "coin26";
    static final String SKU_COIN_27 = "coin27";
    static final String SKU_COIN_28 = "coin28";
    static final String SKU_COIN_29 = "coin29";
    static final String SKU_COIN_30 = "coin30";
    static final String SKU_COIN_31 = "coin31";
    static final String SKU_COIN_32 = "coin32";
    static final String SKU_COIN_33 = "coin33";
    static final String SKU_COIN_34 = "coin34";
    static final String SKU_COIN_35 = "coin35";
    static final String SKU_COIN_36 = "coin36";
    static final String SKU_COIN_37 = "coin37";
    static final String SKU_COIN_38 = "coin38";
    static final String SKU_COIN_39 = "coin39";
    /**
     * Item number of the pack in progress, from 1 to 39. buyItem sets it before launching the
     * flow, and handlePurchase overwrites it from the purchased SKU. If a purchase carries no
     * known SKU, the old value stays and is the one granted.
     */
    public static int selectedItem =1;

    /**
     * Purchase screen parameters for each pack, at index = item number - 1. A slot stays null
     * until the details query returns that SKU; for example, coin7 fills index 6.
     */
    private BillingFlowParams[] flowParams = new BillingFlowParams[39];

    /**
     * Starts a purchase for an item from 1 to 39. Example: buyItem(5) reads flowParams[4]. Numbers
     * out of range, and packs whose details have not arrived, are ignored without feedback, and
     * the launch's response code is not passed back to the caller.
     */
    public void buyItem(int item) {
        if(item<=39&&item>0){
            // A null slot means the details query has not returned this SKU yet, so the request
            // does nothing.
            if (flowParams[item-1] != null) {
                // Recorded before the flow starts; handlePurchase falls back to this value when a
                // purchase lists no coin SKU.
                selectedItem = item;
                launchBillingFlow(BillingActivity.this, flowParams[item-1]);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // start setting up the billing client. once connected it queries the SKU details
        // and the existing purchases.
        setupBillingClient();

    }

    /**
     * Builds the client with this activity as its purchase listener and opens the connection
     * asynchronously. Both queries are chained into the setup callback because the client cannot
     * serve them before the connection is up.
     */
    private void setupBillingClient() {
        // Passing this as the listener routes the result of every flow launched with this client
        // into onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(this).setListener(this)
                .enablePendingPurchases()
                .build();

        // A newly built client is not connected yet, so this branch is what starts the connection.
        if (!billingClient.isReady()) {
            BillingClientStateListener listener = new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int resultCode = billingResult.getResponseCode();
                    String debugMsgCode = billingResult.getDebugMessage();

                    // Only an OK setup triggers the queries. On any other code flowParams stays
                    // all null, and buyItem does nothing.
                    if (resultCode == BillingClient.BillingResponseCode.OK) {
                        querySkuDetails();
                        queryPurchases();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Only logs; flowParams keeps whatever was already loaded.
                    Log.i(TAG, "onBillingServiceDisconnected");
                }
            };

            // Returns at once; onBillingSetupFinished is called later, when the connection attempt
            // ends.
            billingClient.startConnection(listener);
        }
    }

    /**
     * Query google play for existing in-app purchases and handle each of them.
     */
    public void queryPurchases() {
        // The readiness check only logs; the query is issued either way.
        if (!billingClient.isReady()) {
            Log.i(TAG, "queryPurchases: BillingClient is not ready");
        }
        // Asks for owned INAPP purchases. Every handled purchase gets consumed, so anything still
        // returned here has not been consumed yet, for example one whose earlier consume failed.
        // It is consumed and granted now.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
                // The result code is not checked: any non-null list is processed, and an empty
                // list does nothing.
                if (purchases != null) {
                    Log.i(TAG, "processPurchases: " + purchases.size() + " purchase(s)");
                    // Each purchase is handled on its own, so several owned packs are each
                    // consumed and granted once their own consume succeeds.
                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = purchases.get(i);
                        handlePurchase(purchase);
                    }
                }
            }
        });
    }

    /**
     * Called by the Billing Library when new purchases are detected.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {

        // Results of a launched purchase flow arrive here; a null result is ignored.
        if (result == null) {
            return;
        }

        int resultCode = result.getResponseCode();
        String resultDebugMsg = result.getDebugMessage();

        // Only OK with a list grants anything. USER_CANCELED, ITEM_ALREADY_OWNED and every other
        // code end here without action, so the game gets no notice of a failed or cancelled
        // purchase.
        if (resultCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // Goes through the same consume-and-grant path as the purchases found by
            // queryPurchases.
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }
    }


    /**
     * Fetches details for all 39 coin SKUs in one call and turns each returned entry into
     * BillingFlowParams in flowParams. SKUs missing from the reply leave their slot as it was.
     * Calling it again refreshes the slots, because each returned entry overwrites its slot.
     */
    public void querySkuDetails() {
        List<String> skuList = new ArrayList<>();
        skuList.add(SKU_COIN_1);
        skuList.add(SKU_COIN_2);
        skuList.add(SKU_COIN_3);
        skuList.add(SKU_COIN_4);
        skuList.add(SKU_COIN_5);
        skuList.add(SKU_COIN_6);
        skuList.add(SKU_COIN_7);
        skuList.add(SKU_COIN_8);
        skuList.add(SKU_COIN_9);
        skuList.add(SKU_COIN_10);
        skuList.add(SKU_COIN_11);
        skuList.add(SKU_COIN_12);
        skuList.add(SKU_COIN_13);
        skuList.add(SKU_COIN_14);
        skuList.add(SKU_COIN_15);
        skuList.add(SKU_COIN_16);
        skuList.add(SKU_COIN_17);
        skuList.add(SKU_COIN_18);
        skuList.add(SKU_COIN_19);
        skuList.add(SKU_COIN_20);
        skuList.add(SKU_COIN_21);
        skuList.add(SKU_COIN_22);
        skuList.add(SKU_COIN_23);
        skuList.add(SKU_COIN_24);
        skuList.add(SKU_COIN_25);
        skuList.add(SKU_COIN_26);
        skuList.add(SKU_COIN_27);
        skuList.add(SKU_COIN_28);
        skuList.add(SKU_COIN_29);
        skuList.add(SKU_COIN_30);
        skuList.add(SKU_COIN_31);
        skuList.add(SKU_COIN_32);
        skuList.add(SKU_COIN_33);
        skuList.add(SKU_COIN_34);
        skuList.add(SKU_COIN_35);
        skuList.add(SKU_COIN_36);
        skuList.add(SKU_COIN_37);
        skuList.add(SKU_COIN_38);
        skuList.add(SKU_COIN_39);

        // All ids are queried as one-time INAPP products, the same type that queryPurchases asks
        // for.
        final SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP).setSkusList(skuList).build();


        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result,
                                             List<SkuDetails> skuDetailsList) {
                if (result == null) {
                    return;
                }

                int resultCode = result.getResponseCode();
                String debugMsgCode = result.getDebugMessage();

                // OK fills flowParams, and the listed failure codes end quietly.
                // FEATURE_NOT_SUPPORTED, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED and any unlisted code
                // fall into default, which logs the code with its debug message.
                switch(resultCode) {
                    case BillingClient.BillingResponseCode.OK:
                        int skuCount = skuList.size();
                        // An OK reply without a list leaves flowParams unchanged.
                        if (skuDetailsList == null) {
                            break;
                        }

                        // map the SKU ids to their details and build the flow params
                        // for every known coin pack.
                        Map<String, SkuDetails> skuDetailsMap = new HashMap<>();
                        for (SkuDetails details : skuDetailsList) {
                            skuDetailsMap.put(details.getSku(), details);
                            String sku =  details.getSku();
                            Log.i(TAG, details.toString());
                            // Each if compares the returned id with one constant, and coinN writes
                            // index N-1. An entry therefore matches at most one branch, and
                            // unknown ids are skipped.
                            if (SKU_COIN_1.equals(sku)) {
                                flowParams[0] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }

                            if (SKU_COIN_2.equals(sku)) {
                                flowParams[1] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }

                            if (SKU_COIN_3.equals(sku)) {
                                flowParams[2] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }

                            if (SKU_COIN_4.equals(sku)) {
                                flowParams[3] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_5.equals(sku)) {
                                flowParams[4] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_6.equals(sku)) {
                                flowParams[5] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_7.equals(sku)) {
                                flowParams[6] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_8.equals(sku)) {
                                flowParams[7] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_9.equals(sku)) {
                                flowParams[8] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_10.equals(sku)) {
                                flowParams[9] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_11.equals(sku)) {
                                flowParams[10] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_12.equals(sku)) {
                                flowParams[11] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_13.equals(sku)) {
                                flowParams[12] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_14.equals(sku)) {
                                flowParams[13] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_15.equals(sku)) {
                                flowParams[14] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_16.equals(sku)) {
                                flowParams[15] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_17.equals(sku)) {
                                flowParams[16] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_18.equals(sku)) {
                                flowParams[17] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_19.equals(sku)) {
                                flowParams[18] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_20.equals(sku)) {
                                flowParams[19] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_21.equals(sku)) {
                                flowParams[20] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_22.equals(sku)) {
                                flowParams[21] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_23.equals(sku)) {
                                flowParams[22] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_24.equals(sku)) {
                                flowParams[23] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_25.equals(sku)) {
                                flowParams[24] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_26.equals(sku)) {
                                flowParams[25] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_27.equals(sku)) {
                                flowParams[26] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_28.equals(sku)) {
                                flowParams[27] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_29.equals(sku)) {
                                flowParams[28] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_30.equals(sku)) {
                                flowParams[29] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_31.equals(sku)) {
                                flowParams[30] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_32.equals(sku)) {
                                flowParams[31] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_33.equals(sku)) {
                                flowParams[32] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_34.equals(sku)) {
                                flowParams[33] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_35.equals(sku)) {
                                flowParams[34] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_36.equals(sku)) {
                                flowParams[35] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_37.equals(sku)) {
                                flowParams[36] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_38.equals(sku)) {
                                flowParams[37] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }
                            if (SKU_COIN_39.equals(sku)) {
                                flowParams[38] = BillingFlowParams.newBuilder()
                                        .setSkuDetails(details).build();
                            }


                        }

                        int fetchCount = skuDetailsMap.size();
                        break;
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    case BillingClient.BillingResponseCode.ERROR:
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        break;
                    case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                    default:
                        Log.i(TAG, "onSkuDetailsResponse: " + resultCode + " " + debugMsgCode);
                }
            }
        });
    }



    /**
     * Opens the Play purchase screen over the given activity and returns the immediate response
     * code, such as OK when the screen was shown. The outcome of the purchase itself comes later
     * through onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        billingClient.isReady();

        BillingResult result = billingClient.launchBillingFlow(activity, params);
        int responseCode = result.getResponseCode();
        String responseText = result.getDebugMessage();

        return responseCode;
    }

    /**
     * Called when the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // billingClient is created in onCreate, so it is non-null here; the connection is ended
        // only when it is up.
        super.onDestroy();
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    /**
     * Stores one int in the private shared preferences file named after the package. commit writes
     * synchronously on the calling thread, and its success flag is not checked.
     */
    public void putInt(String key, int value) {
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Turns a purchase into a grant: it finds the item number from the purchase's SKUs, consumes
     * the purchase by token, and grants only when the consume reply is OK. Example: a purchase
     * listing coin12 sets selectedItem to 12, and after an OK consume the game is told item 12.
     * With several SKUs the last matching one wins; with none, the previous selectedItem is used.
     */
    private void handlePurchase(Purchase purchase) {
        // The token identifies this exact purchase to Play for the consume call.
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        ArrayList<String> skuss = purchase.getSkus();
        // A null list skips the lookup and keeps the current selectedItem.
        if (skuss != null) {
            for (int j = 0; j < skuss.size(); j++) {
                Log.e("fff","######## "+skuss.get(j));
                String sku = skuss.get(j);
                if (SKU_COIN_1.equals(sku)) {
                    selectedItem = 1;
                }

                if (SKU_COIN_2.equals(sku)) {
                    selectedItem = 2;
                }

                if (SKU_COIN_3.equals(sku)) {
                    selectedItem = 3;
                }

                if (SKU_COIN_4.equals(sku)) {
                    selectedItem = 4;
                }
                if (SKU_COIN_5.equals(sku)) {
                    selectedItem = 5;
                }
                if (SKU_COIN_6.equals(sku)) {
                    selectedItem = 6;
                }
                if (SKU_COIN_7.equals(sku)) {
                    selectedItem = 7;
                }
                if (SKU_COIN_8.equals(sku)) {
                    selectedItem = 8;
                }
                if (SKU_COIN_9.equals(sku)) {
                    selectedItem = 9;
                }
                if (SKU_COIN_10.equals(sku)) {
                    selectedItem = 10;
                }
                if (SKU_COIN_11.equals(sku)) {
                    selectedItem = 11;
                }
                if (SKU_COIN_12.equals(sku)) {
                    selectedItem = 12;
                }
                if (SKU_COIN_13.equals(sku)) {
                    selectedItem = 13;
                }
                if (SKU_COIN_14.equals(sku)) {
                    selectedItem = 14;
                }
                if (SKU_COIN_15.equals(sku)) {
                    selectedItem = 15;
                }
                if (SKU_COIN_16.equals(sku)) {
                    selectedItem = 16;
                }
                if (SKU_COIN_17.equals(sku)) {
                    selectedItem = 17;
                }
                if (SKU_COIN_18.equals(sku)) {
                    selectedItem = 18;
                }
                if (SKU_COIN_19.equals(sku)) {
                    selectedItem = 19;
                }
                if (SKU_COIN_20.equals(sku)) {
                    selectedItem = 20;
                }
                if (SKU_COIN_21.equals(sku)) {
                    selectedItem = 21;
                }
                if (SKU_COIN_22.equals(sku)) {
                    selectedItem = 22;
                }
                if (SKU_COIN_23.equals(sku)) {
                    selectedItem = 23;
                }
                if (SKU_COIN_24.equals(sku)) {
                    selectedItem = 24;
                }
                if (SKU_COIN_25.equals(sku)) {
                    selectedItem = 25;
                }
                if (SKU_COIN_26.equals(sku)) {
                    selectedItem = 26;
                }
                if (SKU_COIN_27.equals(sku)) {
                    selectedItem = 27;
                }
                if (SKU_COIN_28.equals(sku)) {
                    selectedItem = 28;
                }
                if (SKU_COIN_29.equals(sku)) {
                    selectedItem = 29;
                }
                if (SKU_COIN_30.equals(sku)) {
                    selectedItem = 30;
                }
                if (SKU_COIN_31.equals(sku)) {
                    selectedItem = 31;
                }
                if (SKU_COIN_32.equals(sku)) {
                    selectedItem = 32;
                }
                if (SKU_COIN_33.equals(sku)) {
                    selectedItem = 33;
                }
                if (SKU_COIN_34.equals(sku)) {
                    selectedItem = 34;
                }
                if (SKU_COIN_35.equals(sku)) {
                    selectedItem = 35;
                }
                if (SKU_COIN_36.equals(sku)) {
                    selectedItem = 36;
                }
                if (SKU_COIN_37.equals(sku)) {
                    selectedItem = 37;
                }
                if (SKU_COIN_38.equals(sku)) {
                    selectedItem = 38;
                }
                if (SKU_COIN_39.equals(sku)) {
                    selectedItem = 39;
                }
            }
        }

        // keep the item of this purchase; selectedItem may change before the consume callback runs
        final int boughtItem = selectedItem;
        // Runs after Play answers the consume. A failed consume grants nothing and leaves the
        // purchase owned, so queryPurchases finds it again after the next successful setup.
        ConsumeResponseListener listener = new ConsumeResponseListener() {


            @Override
            public void onConsumeResponse(BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // grant the consumed item to the player
                    Log.e("fff", "onConsumeResponse co_Prefer " + boughtItem);
                    // The item number is always from 1 to 39, because selectedItem starts at 1 and
                    // is only ever set within that range.
                    Game.notifyItemBought(boughtItem);
                    // Reports the charge with the item number as a string, e.g. "12".
                    TDGAVirtualCurrency.onChargeSuccess("" + boughtItem);
                    // Runs for any pack, so buying any coin pack writes the no_ads entry and sets
                    // the shared flag that turns ads off.
                    putInt("no_ads", 10000);
                    AdConfig.noAdsPurchased = true;
                }
            }
        };

        // Until it is consumed, Play treats the pack as owned and refuses a new purchase of it;
        // consuming lets the same pack be bought again.
        billingClient.consumeAsync(consumeParams, listener);
    }

}
