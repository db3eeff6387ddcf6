/*
 * Wraps one ad SDK in an Activity that sets it up at creation and then loads and shows three kinds
 * of ad on demand. Each kind follows the same cycle. A load method clears its ready flag and asks
 * the shared adNative for an ad. The load callback stores the ad and raises the flag. The matching
 * show method hands the stored ad to the SDK. Full-screen and rewarded ads start a new load from
 * their own callbacks, so one outside load call keeps them refilled. onCreate must run before any
 * load, since every load goes through adNative.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.List;

/**
 * Activity that loads and shows full-screen, rewarded and interaction express ads; each public
 * ready flag is true only while a loaded ad of that kind is waiting to be shown.
 */
public class PangleAdActivity extends FacebookAdActivity {
    TTAdManager adManager;
    /**
     * Factory used by every load method; it is null until onCreate has run, so a load called
     * earlier would throw a NullPointerException.
     */
    private TTAdNative adNative;
    /**
     * Holds the loaded full-screen ad between its load callback and showFullScreenVideoAd, which
     * clears it after showing.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    public String TAG = "fff";
    public boolean fullScreenVideoReady=false;
    public boolean rewardVideoReady=false;
    public boolean expressAdReady =false;
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Selects between the two AdSlot shapes built by the full-screen and reward loads; the
     * interaction load ignores it.
     */
    boolean isExpress=false;
    /**
     * Interaction ad kept after showing, so it can be rendered again and destroyed in onDestroy.
     */
    private TTNativeExpressAd expressAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Super runs first so the base Activity is set up before the SDK is given this context.
        super.onCreate(savedInstanceState);

        // Init comes before getAdManager and createAdNative, which both read the SDK state it sets
        // up.
        TTAdSdk.init(this, buildConfig(this));
        adManager = TTAdSdk.getAdManager();
        // Created with this Activity as its context and shared by all three load paths.
        adNative = TTAdSdk.getAdManager().createAdNative(this);

    }
    /**
     * Builds the SDK config from the app id in AdConfig; debug(true) turns on SDK logging.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AdConfig.appId)
                .appName("bubble shooter")
                .titleBarTheme(1)
                .allowShowPageWhenScreenLock(true)
                .supportMultiProcess(false)
                .useTextureView(true)
                .setGDPR(1)
                .debug(true)
                .supportMultiProcess(false)
                .coppa(0)
                .setGDPR(0)
                .build();
    }
    /**
     * Starts an asynchronous load; the result arrives in the listener below, so
     * fullScreenVideoReady only turns true later, in onFullScreenVideoAdLoad.
     */
    public void loadFullScreenVideoAd() {
        Log.e(TAG, "############loadFullScreenVideoAd####");
        // Cleared at once, so the flag reads false from the moment a new load starts until its ad
        // arrives.
        fullScreenVideoReady = false;
        String codeId = AdConfig.fullScreenVideoSlotId;
        int orientation = TTAdConstant.VERTICAL;
        // The slot is horizontal when landscape is set; otherwise it stays vertical.
        if(AdConfig.landscape) orientation = TTAdConstant.HORIZONTAL;
        // isExpress picks the express slot, which also requests a 500 by 500 view; the other
        // slot only sets code id and orientation.
        AdSlot adSlot = isExpress?
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .isExpressAd(isExpress)
                        .setExpressViewAcceptedSize(500, 500)
                        .setOrientation(orientation).build():
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .isExpressAd(isExpress)
                        .setOrientation(orientation)
                        .build();

        // On error nothing is stored and the flag stays false; no retry is made from here.
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "############FullVideoAd onError" + i + ", " + s);
                ToastHelper.show(PangleAdActivity.this, s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.e(TAG, "############FullVideoAd loaded");
                ToastHelper.show(PangleAdActivity.this,"FullVideoAd loaded");
                // Replaces any earlier loaded ad that was not yet shown.
                fullScreenVideoAd = ttFullScreenVideoAd;
                fullScreenVideoReady = true;
                // The listener is attached at load time, so its callbacks fire for this ad
                // whenever it is later shown.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        ToastHelper.show(PangleAdActivity.this, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        ToastHelper.show(PangleAdActivity.this, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        ToastHelper.show(PangleAdActivity.this,"FullVideoAd close");
                        // Close, complete and skip each start a fresh load, so after a show the
                        // next ad is requested without the caller asking.
                        loadFullScreenVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        ToastHelper.show(PangleAdActivity.this, "FullVideoAd complete");
                        loadFullScreenVideoAd();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        ToastHelper.show(PangleAdActivity.this, "FullVideoAd skipped");
                        loadFullScreenVideoAd();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                ToastHelper.show(PangleAdActivity.this, "FullVideoAd video cached");
            }
        });
    }

    /**
     * Does nothing when no ad is loaded; the reference and flag are cleared right after the show
     * call so the same ad is not shown twice.
     */
    public void showFullScreenVideoAd() {
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(PangleAdActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            fullScreenVideoAd = null;
            fullScreenVideoReady = false;
        }
    }
    /**
     * Clears the ready flag, then delegates to the private loader, which also runs again from the
     * ad's close and complete callbacks.
     */
    public void loadTTRewardAd()
    {
        rewardVideoReady =false;
        loadRewardVideoAd();
    }
    /**
     * Unlike showFullScreenVideoAd, a missing ad produces a toast instead of doing nothing.
     */
    public void showTTRewardAd()
    {

        if (rewardVideoAd != null) {

            rewardVideoAd.showRewardVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            rewardVideoAd = null;
            rewardVideoReady =false;
        } else {
            ToastHelper.show(this, "Please load the ad first !");
        }
    }

    /**
     * Unlike the full-screen load, this does not clear rewardVideoReady itself; loadTTRewardAd
     * does that, and reloads from the callbacks leave the flag as it was until the new ad arrives.
     */
    private void loadRewardVideoAd() {

        String codeId = AdConfig.rewardVideoSlotId;
        Log.e(TAG, "############loadRewardVideoAd");
        // landscape sizes by default, portrait when landscape is off
        int width=1920;
        int height=1080;
        if (!AdConfig.landscape) {
            width=1080;
            height=1920;
        }
        // The express slot asks for an express view of the chosen size; the other slot passes the
        // same numbers as an image size. With landscape off, both get 1080 by 1920.
        AdSlot adSlot = isExpress ?
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .isExpressAd(isExpress)
                        .setExpressViewAcceptedSize(width,height)
                        .build() :
                new AdSlot.Builder()
                        .setCodeId(codeId)
                        .isExpressAd(isExpress)
                        .setImageAcceptedSize(width,height)
                        .build();
        // Errors only log and toast; rewardVideoAd keeps whatever it held.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "#############loadRewardVideoAd Callback --> onError: " + i + ", " +s);
                ToastHelper.show(PangleAdActivity.this, s);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                ToastHelper.show(PangleAdActivity.this, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                ToastHelper.show(PangleAdActivity.this, "rewardVideoAd loaded");

                // The ad is stored before the flag is set, both on the callback thread of the SDK.
                rewardVideoAd = ad;
                rewardVideoReady = true;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                        ToastHelper.show(PangleAdActivity.this, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                        ToastHelper.show(PangleAdActivity.this, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        ToastHelper.show(PangleAdActivity.this, "rewardVideoAd close");
                        // Closing starts the next load, keeping an ad on the way without a call
                        // from outside.
                        loadRewardVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        ToastHelper.show(PangleAdActivity.this, "rewardVideoAd complete");
                        // onVideoAdWatched runs when the video completes, before the next load
                        // starts; closing without completion only reloads.
                        onVideoAdWatched();
                        loadRewardVideoAd();
                    }

                    @Override
                    public void onVideoError(){
                       // A playback error only reports; unlike close and complete, no reload is
                       // started here.
                       Log.e(TAG, "Callback --> rewardVideoAd error");
                       ToastHelper.show(PangleAdActivity.this, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only reports the verify result by toast and log; the game-side reward
                        // comes from onVideoAdWatched in onVideoComplete, not from this callback.
                        ToastHelper.show(PangleAdActivity.this, "verify:" + rewardVerify + " amount:" + rewardAmount +  " name:" + rewardName);
                        String log = "verify:" + rewardVerify + " amount:" + rewardAmount +  " name:" + rewardName;
                        Log.e(TAG, "Callback --> " + log);
                        ToastHelper.show(PangleAdActivity.this, log);
                    }

                    @Override
                    public void onSkippedVideo() {
                        // Skipping only toasts; no reload is started here.
                        ToastHelper.show(PangleAdActivity.this, "onSkippedVideo");
                    }

                });
            }
        });
    }

    /**
     * Requests one interaction express ad at 900 by 600 in landscape, or 600 by 900 in portrait
     * when landscape is off.
     */
    public void loadTTExpressAd()
    {
        // Cleared before the request, so the flag reads false until a non-empty list arrives.
        expressAdReady =false;
        String codeId = AdConfig.interstitialSlotId;
        int width=900;
        int height=600;
        if (!AdConfig.landscape) {
            width=600;
            height=900;
        }
        // setAdCount(1) asks for one ad, and only the first list element is used in any case.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width,height)
                .build();
        // Errors toast the code and message; expressAd keeps any earlier ad.
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastHelper.show(PangleAdActivity.this, "load error : " + code + ", " +  message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list leaves the ready flag false and keeps any earlier
                // expressAd.
                if (ads == null || ads.size() == 0){
                    return;
                }
                expressAdReady =true;
                expressAd = ads.get(0);
                ToastHelper.show(PangleAdActivity.this,"Load Ad Success");
                // Bound right after storing and before any render call, so onRenderSuccess is in
                // place when showTTExpressAd renders.
                bindAdListener(expressAd);
                ToastHelper.show(PangleAdActivity.this, "load success !");
            }
        });
    }
    /**
     * Showing happens asynchronously: render() leads to onRenderSuccess, which then shows the ad.
     * expressAd is kept, so calling this again renders the same ad again.
     */
    public void showTTExpressAd()
    {
        if (expressAd != null) {
            // the ad is shown once rendering succeeds
            expressAd.render();
            expressAdReady =false;
        } else {
            ToastHelper.show(PangleAdActivity.this, "请先加载广告");
        }
    }
    /**
     * Binds the callbacks that finish the show path: render() in showTTExpressAd ends in
     * onRenderSuccess here, which displays the ad, while dismiss and click only toast.
     */
    private void bindAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                ToastHelper.show(PangleAdActivity.this, "Ad closed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                ToastHelper.show(PangleAdActivity.this, "Ad clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastHelper.show(PangleAdActivity.this, "Ad showed");
                Log.i(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A render failure leaves the ad unshown; expressAd stays set, so a later show
                // call renders it again.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                ToastHelper.show(PangleAdActivity.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis()));
                ToastHelper.show(PangleAdActivity.this, "Render success");
                // The ad that finished rendering, even if a later load has replaced expressAd.
                ad.showInteractionExpressAd(PangleAdActivity.this);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }
    void LoadTTInAd()
    {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the interaction ad is destroyed here; the full-screen and reward references are
        // left as they are.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }
    
}
