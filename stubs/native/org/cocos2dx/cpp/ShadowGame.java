// Stand-in for the game's C++ library, the native side of Game: a Robolectric shadow of Game's
// six native methods that logs what the game receives. Not the real game; nothing is played.
package org.cocos2dx.cpp;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    public static final String TAG = "NativeGame";

    @Implementation
    protected static void sendVideoStatus(int ifReady) {
        Log.i(TAG, "sendVideoStatus " + ifReady);
    }

    @Implementation
    protected static void sendVideoWatched(String ifReady) {
        Log.i(TAG, "sendVideoWatched \"" + ifReady + "\"");
    }

    @Implementation
    protected static void sendOfferwallStatus(int ifReady) {
        Log.i(TAG, "sendOfferwallStatus " + ifReady);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int amount) {
        Log.i(TAG, "notifyOfferwallCoinsGot " + amount);
    }

    @Implementation
    protected static void notifyItemBought(int index) {
        Log.i(TAG, "notifyItemBought " + index);
    }

    @Implementation
    protected static void notifyShowOurBigAd(int i) {
        Log.i(TAG, "notifyShowOurBigAd " + i);
    }
}
