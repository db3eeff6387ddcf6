// Stand-in for TalkingData analytics (com.tendcloud.tenddata): level missions; each call is one log line. Not the real SDK; no network.
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {
    public static void onBegin(String id) {
        Log.i("TalkingData", "onBegin " + id);
    }

    public static void onCompleted(String id) {
        Log.i("TalkingData", "onCompleted " + id);
    }

    public static void onFailed(String id, String cause) {
        Log.i("TalkingData", "onFailed " + id + " " + cause);
    }
}
