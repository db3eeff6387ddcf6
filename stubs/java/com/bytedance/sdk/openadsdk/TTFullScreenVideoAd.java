// Stand-in for Pangle (com.bytedance.sdk.openadsdk): a full-screen video that shows once and closes 3 s later. Not the real SDK; no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Shows nothing: it calls onAdShow, then onVideoComplete and onAdClose 3 s later, unlike Pangle,
 * which plays a real video.
 */
public class TTFullScreenVideoAd {
    private final String codeId;
    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    TTFullScreenVideoAd(String codeId) {
        this.codeId = codeId;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        if (shown) return;
        shown = true;
        Log.i("Pangle", "show full screen " + codeId);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i("Pangle", "close full screen " + codeId);
                listener.onVideoComplete();
                listener.onAdClose();
            }
        }, 3000);
    }
}
