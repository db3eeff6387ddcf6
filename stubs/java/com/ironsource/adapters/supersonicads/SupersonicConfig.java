// Stand-in for IronSource (com.ironsource.adapters.supersonicads): the config object; settings are only logged. Not the real SDK; no network.
package com.ironsource.adapters.supersonicads;

import android.util.Log;

public class SupersonicConfig {
    private static final SupersonicConfig config = new SupersonicConfig();

    public static SupersonicConfig getConfigObj() {
        return config;
    }

    public void setClientSideCallbacks(boolean clientSide) {
        Log.i("IronSource", "setClientSideCallbacks " + clientSide);
    }
}
