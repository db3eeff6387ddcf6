// Stand-in for IronSource (com.ironsource.mediationsdk.integration): integration check that only writes a log line. Not the real SDK; no network.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IronSource", "validateIntegration: stand-in, nothing to check");
    }
}
