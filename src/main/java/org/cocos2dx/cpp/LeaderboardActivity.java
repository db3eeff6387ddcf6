package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.games.PlayGames;
import com.google.android.gms.games.PlayGamesSdk;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Activity that reports the won level to the Google Play Games leaderboard and opens the
 * leaderboards screen.
 */
public class LeaderboardActivity extends BillingActivity {
    static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
    /**
     * Request code passed when the leaderboards screen is opened.
     */
    static final int RC_LEADERBOARD_UI = 9004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Play Games is initialised after the superclass setup and before any leaderboards client
        // is requested.
        PlayGamesSdk.initialize(this);
    }

    /**
     * The level number is the score.
     */
    public void submitLevelScore(int level) {
        PlayGames.getLeaderboardsClient(this).submitScore(LEADERBOARD_ID, level);
    }

    public void showLeaderboards() {
        // Only success is handled. If the intent cannot be obtained, nothing opens and nothing is
        // reported.
        PlayGames.getLeaderboardsClient(this).getAllLeaderboardsIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {
                    @Override
                    public void onSuccess(Intent intent) {
                        startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
    }
}
