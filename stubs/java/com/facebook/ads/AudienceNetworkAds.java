// Stand-in for Facebook Audience Network (com.facebook.ads): SDK start-up, which only logs. Not the real SDK; no network.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i("AudienceNetwork", "initialize");
    }
}
