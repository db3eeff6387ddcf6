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
 * Activity that loads and shows full-screen, rewarded and interaction express ads; each public co_
 * flag is true only while a loaded ad of that kind is waiting to be shown.
 */
public class active_pangle extends FacebookAdActivity {
    TTAdManager co_FixIsland;
    private TTAdNative co_PortOnline;
    private TTFullScreenVideoAd co_FullPriorityArrow;
    public String TAG = "fff";
    public boolean co_MelonDeterminantsReady=false;
    public boolean co_LvalueEarlier=false;
    public boolean co_EqualExpressAirconditioner =false;
    private TTRewardVideoAd co_EighthSolvingAd;
    boolean co_HardlyWhich=false;
    private TTNativeExpressAd co_Film;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialised before the manager and ad-native instances are taken from it, so
        // both calls below depend on this line running first.
        TTAdSdk.init(this, buildConfig(this));
        co_FixIsland = TTAdSdk.getAdManager();
        co_PortOnline = TTAdSdk.getAdManager().createAdNative(this);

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
     * Requests a full-screen video ad. The ready flag is cleared first and only set again by a
     * successful load, so it never reports an ad from a previous request.
     */
    public void BorrowAnnotationScreenVideoAd() {
        Log.e(TAG, "############loadFullScreenVideoAd####");
        co_MelonDeterminantsReady = false;
        String co_ParisBatchId = AdConfig.fullScreenVideoSlotId;
        int co_AxisGif = TTAdConstant.VERTICAL;
        // The slot is horizontal when landscape is set; otherwise it stays vertical.
        if(AdConfig.landscape) co_AxisGif = TTAdConstant.HORIZONTAL;
        // co_HardlyWhich picks the express slot, which also requests a 500 by 500 view; the other
        // slot only sets code id and orientation.
        AdSlot adSlot = co_HardlyWhich?
                new AdSlot.Builder()
                        .setCodeId(co_ParisBatchId)
                        .isExpressAd(co_HardlyWhich)
                        .setExpressViewAcceptedSize(500, 500)
                        .setOrientation(co_AxisGif).build():
                new AdSlot.Builder()
                        .setCodeId(co_ParisBatchId)
                        .isExpressAd(co_HardlyWhich)
                        .setOrientation(co_AxisGif)
                        .build();

        co_PortOnline.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "############FullVideoAd onError" + i + ", " + s);
                ToastHelper.show(active_pangle.this, s);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                Log.e(TAG, "############FullVideoAd loaded");
                ToastHelper.show(active_pangle.this,"FullVideoAd loaded");
                // Holding the ad here is what lets showFullScreenVideoAd find it; the listener
                // below is attached before any show.
                co_FullPriorityArrow = ttFullScreenVideoAd;
                co_MelonDeterminantsReady = true;
                co_FullPriorityArrow.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> FullVideoAd show");
                        ToastHelper.show(active_pangle.this, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> FullVideoAd bar click");
                        ToastHelper.show(active_pangle.this, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> FullVideoAd close");
                        ToastHelper.show(active_pangle.this,"FullVideoAd close");
                        // Closing, completing or skipping each starts a new load, so another ad is
                        // requested without the caller asking.
                        BorrowAnnotationScreenVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> FullVideoAd complete");
                        ToastHelper.show(active_pangle.this, "FullVideoAd complete");
                        BorrowAnnotationScreenVideoAd();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(TAG, "Callback --> FullVideoAd skipped");
                        ToastHelper.show(active_pangle.this, "FullVideoAd skipped");
                        BorrowAnnotationScreenVideoAd();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(TAG, "Callback --> onFullScreenVideoCached");
                ToastHelper.show(active_pangle.this, "FullVideoAd video cached");
            }
        });
    }

    /**
     * Does nothing if no ad is loaded. The reference is dropped after showing so the same ad
     * object is never shown twice; the next one arrives through the reload in the close, complete
     * and skip callbacks.
     */
    public void showFullScreenVideoAd() {
        if (co_FullPriorityArrow != null) {
            co_FullPriorityArrow.showFullScreenVideoAd(active_pangle.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            co_FullPriorityArrow = null;
            co_MelonDeterminantsReady = false;
        }
    }
    /**
     * Clears the reward ready flag before requesting, so it is true only after this request loads.
     */
    public void loadTTRewardRush()
    {
        co_LvalueEarlier =false;
        loadRewardVideoAd();
    }
    /**
     * Shows the loaded reward ad once and drops it; with no ad loaded it only shows a message and
     * loads nothing.
     */
    public void WaitTTRewardAd()
    {

        if (co_EighthSolvingAd != null) {

            co_EighthSolvingAd.showRewardVideoAd(this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            co_EighthSolvingAd = null;
            co_LvalueEarlier =false;
        } else {
            ToastHelper.show(this, "Please load the ad first !");
        }
    }

    /**
     * Requests a reward video ad. Express slots get the size as an express view size, the others
     * as an image size, for example 1080 by 1920 in portrait.
     */
    private void loadRewardVideoAd() {

        String co_MovingYours = AdConfig.rewardVideoSlotId;
        Log.e(TAG, "############loadRewardVideoAd");
        // landscape sizes by default, portrait when landscape is off
        int co_AritheticAxis=1920;
        int co_AritheticHeight=1080;
        if (!AdConfig.landscape) {
            co_AritheticAxis=1080;
            co_AritheticHeight=1920;
        }
        AdSlot adSlot = co_HardlyWhich ?
                new AdSlot.Builder()
                        .setCodeId(co_MovingYours)
                        .isExpressAd(co_HardlyWhich)
                        .setExpressViewAcceptedSize(co_AritheticAxis,co_AritheticHeight)
                        .build() :
                new AdSlot.Builder()
                        .setCodeId(co_MovingYours)
                        .isExpressAd(co_HardlyWhich)
                        .setImageAcceptedSize(co_AritheticAxis,co_AritheticHeight)
                        .build();
        co_PortOnline.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e(TAG, "#############loadRewardVideoAd Callback --> onError: " + i + ", " +s);
                ToastHelper.show(active_pangle.this, s);
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                ToastHelper.show(active_pangle.this, "rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                ToastHelper.show(active_pangle.this, "rewardVideoAd loaded");

                // The ad is stored before the flag is set, both on the callback thread of the SDK.
                co_EighthSolvingAd = ad;
                co_LvalueEarlier = true;
                co_EighthSolvingAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                        ToastHelper.show(active_pangle.this, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                        ToastHelper.show(active_pangle.this, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                        ToastHelper.show(active_pangle.this, "rewardVideoAd close");
                        loadRewardVideoAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");
                        ToastHelper.show(active_pangle.this, "rewardVideoAd complete");
                        // onVideoAdWatched runs when the video completes, before the next load
                        // starts; closing without completion only reloads.
                        onVideoAdWatched();
                        loadRewardVideoAd();
                    }

                    @Override
                    public void onVideoError(){
                       Log.e(TAG, "Callback --> rewardVideoAd error");
                       ToastHelper.show(active_pangle.this, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        ToastHelper.show(active_pangle.this, "verify:" + rewardVerify + " amount:" + rewardAmount +  " name:" + rewardName);
                        String log = "verify:" + rewardVerify + " amount:" + rewardAmount +  " name:" + rewardName;
                        Log.e(TAG, "Callback --> " + log);
                        ToastHelper.show(active_pangle.this, log);
                    }

                    @Override
                    public void onSkippedVideo() {
                        ToastHelper.show(active_pangle.this, "onSkippedVideo");
                    }

                });
            }
        });
    }

    /**
     * Requests one interaction express ad at 900 by 600 in landscape, or 600 by 900 in portrait
     * when landscape is off.
     */
    public void loadTTExpressSheep()
    {
        co_EqualExpressAirconditioner =false;
        String co_NoseMultiplyId = AdConfig.interstitialSlotId;
        int co_AritheticAxis=900;
        int co_AritheticHeight=600;
        if (!AdConfig.landscape) {
            co_AritheticAxis=600;
            co_AritheticHeight=900;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(co_NoseMultiplyId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(co_AritheticAxis,co_AritheticHeight)
                .build();
        co_PortOnline.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ToastHelper.show(active_pangle.this, "load error : " + code + ", " +  message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null list leaves the ready flag false and keeps any earlier co_Film.
                if (ads == null || ads.size() == 0){
                    return;
                }
                co_EqualExpressAirconditioner =true;
                // Only the first ad is kept, matching the ad count of 1 in the slot.
                co_Film = ads.get(0);
                ToastHelper.show(active_pangle.this,"Load Ad Success");
                PackagingAdListener(co_Film);
                ToastHelper.show(active_pangle.this, "load success !");
            }
        });
    }
    /**
     * Showing happens asynchronously: render() leads to onRenderSuccess, which then shows the ad.
     * co_Film is kept, so calling this again renders the same ad again.
     */
    public void SignTTExpressAd()
    {
        if (co_Film != null) {
            // the ad is shown once rendering succeeds
            co_Film.render();
            co_EqualExpressAirconditioner =false;
        } else {
            ToastHelper.show(active_pangle.this, "请先加载广告");
        }
    }
    private void PackagingAdListener(TTNativeExpressAd ad) {

        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                ToastHelper.show(active_pangle.this, "Ad closed");
            }

            @Override
            public void onAdClicked(View view, int type) {
                ToastHelper.show(active_pangle.this, "Ad clicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                ToastHelper.show(active_pangle.this, "Ad showed");
                Log.i(TAG, "onAdShow: ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                ToastHelper.show(active_pangle.this, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis()));
                ToastHelper.show(active_pangle.this, "Render success");
                // The ad that finished rendering, even if a later load has replaced co_Film.
                ad.showInteractionExpressAd(active_pangle.this);
            }
        });
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }
    void LoadTTInAd()
    {

    }
    /**
     * Only the express ad is released here; full-screen and reward ads are not held after being
     * shown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (co_Film != null) {
            co_Film.destroy();
        }
    }
    
}
