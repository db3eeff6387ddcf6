// Stand-in for TalkingData analytics (com.tendcloud.tenddata): records each call as one log line. Not the real SDK; no network.
package com.tendcloud.tenddata;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {
    public static void init(Context context, String appId, String channel) {
        Log.i("TalkingData", "init " + appId + " " + channel);
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void onEvent(String eventId, Map<String, Object> map) {
        Log.i("TalkingData", "onEvent " + eventId + " " + map);
    }
}
