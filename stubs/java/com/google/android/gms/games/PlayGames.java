// Stand-in for Google Play Games Services (com.google.android.gms.games): hands out the
// leaderboards client. Nothing is signed in or sent anywhere.
package com.google.android.gms.games;

import android.app.Activity;

public final class PlayGames {
    public static LeaderboardsClient getLeaderboardsClient(Activity activity) {
        return new LeaderboardsClient();
    }
}
