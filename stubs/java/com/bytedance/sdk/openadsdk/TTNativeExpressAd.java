// Stand-in for Pangle (com.bytedance.sdk.openadsdk): an interaction express ad that renders a plain View and dismisses 3 s after show. Not the real SDK; no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Renders an empty View and dismisses itself 3 s after show, whereas Pangle renders the ad's
 * content and waits for the user to close it.
 */
public class TTNativeExpressAd {
    private static final String TAG = "Pangle";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final AdSlot slot;
    private AdInteractionListener listener;
    private boolean shown;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.view = new View(context);
        this.slot = slot;
    }

    public interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** A stand-in ad opens nothing, so it has no particular interaction type. */
    public int getInteractionType() {
        return 0;
    }

    public void render() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                Log.i(TAG, "render express " + slot.codeId);
                listener.onRenderSuccess(view, slot.width, slot.height);
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (shown || destroyed) return;
        shown = true;
        Log.i(TAG, "show express " + slot.codeId);
        listener.onAdShow(view, getInteractionType());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                Log.i(TAG, "close express " + slot.codeId);
                listener.onAdDismiss();
            }
        }, 3000);
    }

    public void destroy() {
        Log.i(TAG, "destroy express " + slot.codeId);
        destroyed = true;
    }
}
