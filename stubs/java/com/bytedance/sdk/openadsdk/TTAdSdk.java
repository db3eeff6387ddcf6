// Stand-in for Pangle (com.bytedance.sdk.openadsdk): SDK start-up, which logs and makes the ad manager. Not the real SDK; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("Pangle", "init " + config.appId);
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
