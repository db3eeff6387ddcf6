// Stand-in for Pangle (com.bytedance.sdk.openadsdk): loads ads, delivering them on the main looper; an empty code id fails with 3. Not the real SDK; no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Each load is answered on the main looper with an ad made on the spot, where the Pangle SDK
 * fetches one over the network; an empty code id fails with error 3.
 */
public class TTAdNative {
    private static final String TAG = "Pangle";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** Logs the outcome and tells whether the slot's code id can be filled. */
    private static boolean fill(String kind, AdSlot slot) {
        boolean ok = !TextUtils.isEmpty(slot.codeId);
        Log.i(TAG, "load " + kind + " '" + slot.codeId + "' " + (ok ? "ok" : "failed"));
        return ok;
    }

    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!fill("full screen", slot)) {
                    listener.onError(3, "no fill");
                    return;
                }
                listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.codeId));
                // Reports cached right after the load, while the real SDK reports it once the
                // video has downloaded.
                listener.onFullScreenVideoCached();
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!fill("reward", slot)) {
                    listener.onError(3, "no fill");
                    return;
                }
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.codeId));
                listener.onRewardVideoCached();
            }
        });
    }

    public void loadInteractionExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!fill("express", slot)) {
                    listener.onError(3, "no fill");
                    return;
                }
                List<TTNativeExpressAd> ads = new ArrayList<>();
                for (int i = 0; i < slot.adCount; i++) {
                    ads.add(new TTNativeExpressAd(context, slot));
                }
                listener.onNativeExpressAdLoad(ads);
            }
        });
    }
}
