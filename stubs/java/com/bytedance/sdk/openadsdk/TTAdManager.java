// Stand-in for Pangle (com.bytedance.sdk.openadsdk): hands out ad loaders. Not the real SDK; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
