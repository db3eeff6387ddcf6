// Stand-in for Google Play Games Services (com.google.android.gms.games): nothing is signed in
// or sent anywhere.
package com.google.android.gms.games;

import android.content.Context;
import android.util.Log;

public final class PlayGamesSdk {
    public static void initialize(Context context) {
        Log.i("PlayGames", "initialize");
    }
}
