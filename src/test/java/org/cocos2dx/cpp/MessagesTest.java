/*
 * Checks the value and message calls that open pages, share, finish Game or report screen shape.
 * It reads the intents Game starts from its Robolectric shadow.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MessagesTest extends GameTestBase {
    static final String STORE_PAGE = "market://details?id=m.bubble.shooter.pop.free";

    @Test
    public void screenIsLongAboveSeventeenToNineAndUnknownBeforeGame() {
        // -1 while no Game exists to measure the screen.
        assertEquals(-1, CJni.cocosGetValue(CJni.VALUE_SCREEN_LONG));
        RuntimeEnvironment.setQualifiers("w360dp-h720dp-xxhdpi");
        start();
        assertEquals(1, CJni.cocosGetValue(CJni.VALUE_SCREEN_LONG));
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xxhdpi");
        assertEquals(0, CJni.cocosGetValue(CJni.VALUE_SCREEN_LONG));
    }

    @Test
    public void msg0AndMsg30AndOpenUrlOpenTheStorePage() {
        start();
        send(0);
        // getNextStartedActivity removes the intent it returns, so each check reads the intent
        // from the message just sent.
        assertEquals(STORE_PAGE, shadowOf(game).getNextStartedActivity().getDataString());
        send(30);
        assertEquals(STORE_PAGE, shadowOf(game).getNextStartedActivity().getDataString());
        CJni.openUrl("https://example.org/more");
        Intent opened = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/more", opened.getDataString());
    }

    @Test
    public void msg1SharesTheAppNameAndStoreLink() {
        start();
        send(1);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Bubble Shooter", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end is compared because the share text may start with other words before the
        // name and link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "Bubble Shooter \n https://play.google.com/store/apps/details?id=m.bubble.shooter.pop.free"));
    }

    @Test
    public void msg2FinishesGame() {
        start();
        send(2);
        assertTrue(game.isFinishing());
    }
}
