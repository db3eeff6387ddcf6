/*
 * Checks purchases made through BillingClient: a flow marked paid grants the item and turns off
 * ads, a flow that is not marked grants nothing, and an owned purchase is granted once at start.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;

public class BillingTest extends GameTestBase {

    @Test
    public void paidMsg53GrantsItem3RecordsTheChargeAndStopsTheAds() {
        start();
        idle(6000);
        // Marks only the next launched flow as paid, so msg 53 completes a purchase of item 3.
        BillingClient.payNextFlow();
        send(53);
        assertEquals(1, count("NativeGame", "notifyItemBought 3"));
        assertTrue(starting("TalkingData", "onChargeRequest 3 coins ") > 0);
        assertEquals(1, count("TalkingData", "onChargeSuccess 3"));
        // The purchase stores 10000 under no_ads in the package-named preferences, and after that
        // msg 3 shows no interstitial.
        assertEquals(10000, game.getSharedPreferences(game.getPackageName(), Context.MODE_PRIVATE).getInt("no_ads", 0));
        send(3);
        assertEquals(0, starting("TalkingData", "onEvent show_in_ad"));
    }

    @Test
    public void unpaidMsg53GrantsNothing() {
        start();
        send(53);
        assertEquals(0, starting("NativeGame", "notifyItemBought"));
        assertEquals(0, count("TalkingData", "onChargeSuccess 3"));
    }

    @Test
    public void purchaseLeftUnconsumedIsGrantedOnceWhenGameStarts() {
        BillingClient.leaveUnconsumed("coin5");
        start();
        assertEquals(1, count("NativeGame", "notifyItemBought 5"));
        // The first start consumes the purchase, so a second Game finds nothing owned and the
        // grant count stays at one.
        controller.pause().stop().destroy();
        start();
        assertEquals(1, count("NativeGame", "notifyItemBought 5"));
    }
}
