package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Hosts the game's ads on top of PangleAdActivity. It holds three admob interstitial slots, three
 * admob rewarded slots, and the IronSource interstitial, rewarded video and offerwall. It also
 * uses the tryShowFacebook* methods and the rewardVideoReady, fullScreenVideoReady and
 * expressAdReady flags, which are not declared in this class. AdConfig's mode fields set the order
 * in which sources are tried, and each show method shows at most one network ad per call.
 */
public class AdsActivity extends PangleAdActivity implements RewardedVideoAdListener {
    /**
     * Static, so every AdsActivity instance shares these slots, and a later instance's loads
     * replace them. Each slot stays null until its load method builds it. interstitialLow stays
     * null while interstitialAdUnitId is null or 5 characters or shorter.
     */
    static InterstitialAd interstitialLow ;
    static InterstitialAd interstitialHi;
    static InterstitialAd interstitialMid;
    /**
     * Null until onCreate assigns them. showVideoAd, isVideoReady, loadRewardedVideoAd and
     * onDestroy call them with no null check, so they rely on onCreate having run first.
     */
    private RewardedVideoAd rewardedVideoLow = null;
    private RewardedVideoAd rewardedVideoHi = null;
    private RewardedVideoAd rewardedVideoMid = null;
    /**
     * Counts showVideoAd calls, including calls where no source was ready. Being static, the count
     * runs across activity instances, while levelEndAdCount below is kept per instance.
     */
    static int videoAdCount = 0;

    int levelEndAdCount = 0;

    // Loads the rewarded slots again after a failed load; the three slots share one pending try.
    private final Runnable retryRewardedVideo = new Runnable() {
        @Override
        public void run() {
            loadRewardedVideoAd();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialization errors are only logged, so the rest of onCreate keeps running and the
        // later admob calls still go ahead.
        try{
            // The completion callback is empty, so the interstitial and rewarded loads below start
            // without waiting for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }catch (Exception ee){
            Log.e("fff",ee.toString());
        }

        // The interstitial slots are created before IronSource is set up, so showLevelEndAd
        // can find non-null slots as soon as the activity exists.
        this.loadAdmobInterstitialLow();
        this.loadAdmobInterstitialHi();
        this.loadAdmobInterstitialMid();
        // All three rewarded slots share this activity as their listener, so a callback cannot
        // tell which slot raised it.
        try
        {
            rewardedVideoLow = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoLow.setRewardedVideoAdListener(this);

            rewardedVideoHi = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoHi.setRewardedVideoAdListener(this);

            rewardedVideoMid = MobileAds.getRewardedVideoAdInstance(this);
            rewardedVideoMid.setRewardedVideoAdListener(this);
        }catch (Exception e){

        }
        // Must come after the three slots are assigned above, because loadRewardedVideoAd calls
        // loadAd on each of them.
        this.loadRewardedVideoAd();
        /*initialize sdk*/
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);

        String appKey = AdConfig.ironSourceAppKey;
        // The first call registers all four ad units. The calls after it repeat single units with
        // the same key.
        IronSource.init(this , appKey, IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        IronSource.init(this , appKey, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.init(this , appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.init(this , appKey, IronSource.AD_UNIT.OFFERWALL);
        IronSource.init(this , appKey, IronSource.AD_UNIT.BANNER);

        // Integration validation only writes its report to the log and does not change behaviour.
        IntegrationHelper.validateIntegration(this);

        // Of these rewarded callbacks only onRewardedVideoAdRewarded does any work. This class has
        // no load call for IronSource rewarded video, unlike the interstitial, which is loaded by
        // hand.
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {
            /**
             * Invoked when the RewardedVideo ad view has opened.
             */
            @Override
            public void onRewardedVideoAdOpened() {
            }

            /*
             * Invoked when the RewardedVideo ad view is about to be closed.
             */
            @Override
            public void onRewardedVideoAdClosed() {
            }

            /*
             * Invoked when there is a change in the ad availability status.
             */
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
            }
            /**
             * Invoked when the video ad starts playing.
             */
            @Override
            public void onRewardedVideoAdStarted() {
            }
            /**
             * Invoked when the video ad finishes playing.
             */
            @Override
            public void onRewardedVideoAdEnded() {
            }
            /*
             * Invoked when the user completed the video and should be rewarded.
             *
             * @param - placement - the Placement the user completed a video from.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // IronSource rewards go through the same analytics hook as admob rewards in
                // onRewarded.
                onVideoAdWatched();
            }
            /*
             * Invoked when RewardedVideo call to show a rewarded video has failed
             * IronSourceError contains the reason for the failure.
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError error) {
            }

            /*
             * Invoked when the end user clicked on the RewardedVideo ad
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {
            }
        });
        //set interstitial
        IronSource.setInterstitialListener(new InterstitialListener() {
            /*
             * Invoked when Interstitial ad failed to load.
             * @param error - contains information about the failure.
             */
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                // A failed load, with no network at start say, is tried again 30 seconds later.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the rewarded retry, nothing cancels an earlier pending post here.
                        // Each failed load schedules its own retry, so a load that keeps failing
                        // is tried again every 30 seconds.
                        IronSource.loadInterstitial();
                    }
                }, 30000);
            }
            /*
             * Invoked when the end user closed the interstitial ad; loads the next one.
             */
            @Override
            public void onInterstitialAdClosed() {
                // Loads the next IronSource interstitial after every close, so isInterstitialReady
                // can become true again.
                IronSource.loadInterstitial();
            }
            /*
             * Invoked when the Interstitial is Ready to shown after load function is called
             */
            @Override
            public void onInterstitialAdReady() {
            }
            /*
             * Invoked when Interstitial Ad failed to show.
             * @param error - contains information about the failure.
             */
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }
            /*
             * Invoked when the ad was opened and shown successfully.
             */
            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdClicked() {
            }

            @Override
            public void onInterstitialAdOpened() {
            }
        });

        // First IronSource interstitial load; after this, reloads happen in onInterstitialAdClosed
        // and, after a failed load, in onInterstitialAdLoadFailed.
        IronSource.loadInterstitial();
        IronSource.shouldTrackNetworkState(this, true);

        IronSource.setOfferwallListener(new OfferwallListener() {
            /**
             * Invoked when the OfferWall fails to show.
             *
             * @param error A IronSourceError Object which represents the reason of the failure.
             */
            @Override
            public void onOfferwallShowFailed(IronSourceError error) {

            }

            /**
             * Invoked when the offer wall has opened.
             */
            @Override
            public void onOfferwallOpened() {
            }

            /**
             * Invoked when the offer wall has closed.
             */
            @Override
            public void onOfferwallClosed() {

            }

            // i is passed to the game as the coin amount. Returning true tells IronSource the
            // credit was accepted.
            @Override
            public boolean onOfferwallAdCredited(int i, int i1, boolean b) {
                // Only the first int reaches the game; the second int and the boolean are not
                // read.
                Game.notifyOfferwallCoins(i);
                return true;
            }
            /**
             * Invoked when getting the offer wall credits has failed.
             *
             * @param error A IronSourceError Object which represents the reason of 'getOfferWallCredits' failure.
             */
            @Override
            public void onGetOfferwallCreditsFailed(IronSourceError error) {

            }

            @Override
            public void onOfferwallAvailable(boolean b) {
            }
        });
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    protected void onResume() {

        // super.onResume sits inside the try, so an exception from it or from IronSource.onResume
        // is swallowed.
        try{
            super.onResume();
            IronSource.onResume(this);
        }catch (Exception ee){

        }
    }


    /**
     * IronSource must be told about pause and resume in step with the activity lifecycle.
     */
    public void onPause(){
        super.onPause();
        // super.onPause runs first and IronSource is paused after it. onResume keeps the same
        // order, with super first.
        IronSource.onPause(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The rewarded slots hold this activity as their listener until they are destroyed.
        rewardedVideoLow.destroy(this);
        rewardedVideoHi.destroy(this);
        rewardedVideoMid.destroy(this);
    }

    /**
     * Only logs a "video_watched" event; the reward itself is not granted here.
     */
    @Override
    public void onVideoAdWatched() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("step", "1");
        TalkingDataGA.onEvent("video_watched", map);
    }

    /**
     * Shows the offerwall only when IronSource reports it available; the event is logged only
     * after a show request.
     */
    public void showOfferwall(){
        if(IronSource.isOfferwallAvailable()){
            IronSource.showOfferwall("DefaultOfferWall");

            Map<String, Object> map = new HashMap<String, Object>();
            map.put("step", "1");
            TalkingDataGA.onEvent("show_offerwall", map);
        }
    }
    /**
     * Shows one rewarded video. The waterfall is chosen by videoMode: 2 sends analytics events
     * and is split by waterfallVariant, 1 and other values show without events. videoAdCount goes
     * up even when nothing was shown.
     */
    public void showVideoAd(){

        // Rewarded videos have no adsEnabled or noAdsPurchased check, unlike showLevelEndAd and
        // showIronSourceInterstitial. Each branch below puts exactly one "type" key into the
        // shared map before its single event.
        if(AdConfig.videoMode == 2) {
            Map<String, Object> map = new HashMap<String, Object>();
            // This branch differs from the else branch only in dropping the final IronSource
            // fallback.
            if (AdConfig.waterfallVariant < 1) {

                // The tryShowFacebookVideo* calls show the ad themselves when they return true, so
                // their branches only record the event.
                if (tryShowFacebookVideo()) {
                    map.put("type", "facebook1");
                    TalkingDataGA.onEvent("show_video_ad", map);
                } else if (tryShowFacebookVideoMid()) {
                    map.put("type", "facebook2");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }else if(rewardVideoReady){
                    // The Pangle rewarded video is chosen by the rewardVideoReady flag rather than
                    // by a try call, so its event is logged right after showTTRewardAd with no
                    // result to check.
                    showTTRewardAd();
                    map.put("type", "tt");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }
                else if (tryShowFacebookVideoLow()) {
                    map.put("type", "facebook3");
                    TalkingDataGA.onEvent("show_video_ad", map);
                } else if (rewardedVideoHi.isLoaded()) {
                    rewardedVideoHi.show();
                    map.put("type", "admob1");
                    TalkingDataGA.onEvent("show_video_ad", map);
                } else if (rewardedVideoMid.isLoaded()) {
                    rewardedVideoMid.show();
                    map.put("type", "admob2");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }else if (rewardedVideoLow.isLoaded()) {
                    rewardedVideoLow.show();
                    map.put("type", "admob3");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }

            } else {

                if (tryShowFacebookVideo()) {
                    map.put("type", "facebook1");
                    TalkingDataGA.onEvent("show_video_ad", map);
                } else if (tryShowFacebookVideoMid()) {
                    map.put("type", "facebook2");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }else if(rewardVideoReady){
                    showTTRewardAd();
                    map.put("type", "tt");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }
                else if (tryShowFacebookVideoLow()) {
                    map.put("type", "facebook3");
                    TalkingDataGA.onEvent("show_video_ad", map);
                } else if (rewardedVideoHi.isLoaded()) {
                    rewardedVideoHi.show();
                    map.put("type", "admob1");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }else if (rewardedVideoMid.isLoaded()) {
                    rewardedVideoMid.show();
                    map.put("type", "admob2");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }else if (rewardedVideoLow.isLoaded()) {
                    rewardedVideoLow.show();
                    map.put("type", "admob3");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }else if(IronSource.isRewardedVideoAvailable()){
                    IronSource.showRewardedVideo("DefaultRewardedVideo");
                    map.put("type", "iron");
                    TalkingDataGA.onEvent("show_video_ad", map);
                }
            }
        }else if(AdConfig.videoMode == 1){

            // The empty branches are intended: the Facebook call inside the condition has already
            // shown the ad, and the else-if chain stops further fallbacks.
            if (tryShowFacebookVideo()) {
            } else if (tryShowFacebookVideoMid()) {
            } else if (rewardedVideoHi.isLoaded()) {
                rewardedVideoHi.show();
            }else if (rewardedVideoMid.isLoaded()) {
                rewardedVideoMid.show();
            }
            else if(IronSource.isRewardedVideoAvailable()){
                // In mode 1 IronSource is tried before admob Low. Neither the Pangle video nor
                // tryShowFacebookVideoLow is tried at all.
                IronSource.showRewardedVideo("DefaultRewardedVideo");
            }else if (rewardedVideoLow.isLoaded()) {
                rewardedVideoLow.show();
            }

        }else{

            // In this order admob Hi is placed between the two Facebook tiers, and IronSource
            // comes before admob Low.
            if (tryShowFacebookVideo()) {

            } else if (rewardedVideoHi.isLoaded()) {
                rewardedVideoHi.show();
            } else if (tryShowFacebookVideoMid()) {

            }else if (rewardedVideoMid.isLoaded()) {
                rewardedVideoMid.show();
            }
            else if(IronSource.isRewardedVideoAvailable()){
                IronSource.showRewardedVideo("DefaultRewardedVideo");
            }else if (rewardedVideoLow.isLoaded()) {
                rewardedVideoLow.show();
            }

        }

        videoAdCount++;
    }
    public void showTapAd(){
        // Tap ads use only the IronSource interstitial, so no admob or tryShowFacebook*
        // interstitial is ever shown from here, and the adsEnabled and noAdsPurchased gates of
        // showIronSourceInterstitial apply.
        showIronSourceInterstitial();
    }
    /**
     * Level-end interstitial. It returns early unless adsEnabled is set and noAdsPurchased is
     * clear, then chooses a network by interstitialMode: 0 runs the full waterfall, 1 prefers admob
     * Low, 2 prefers IronSource, and any other value falls back to showAdmobInterstitial.
     */
    public void showLevelEndAd(){

        if(!AdConfig.adsEnabled)
            return;

        if(AdConfig.noAdsPurchased)
            return;

        // Before picking an ad, each existing slot that is neither loaded nor loading is rebuilt.
        // That new load cannot finish in time for this call, so it only helps the next one.
        if ((interstitialLow != null) && !interstitialLow.isLoaded() && !interstitialLow.isLoading()) {
            this.loadAdmobInterstitialLow();
        }

        if ((interstitialHi != null) && !interstitialHi.isLoaded() && !interstitialHi.isLoading()) {
            this.loadAdmobInterstitialHi();
        }

        if ((interstitialMid != null) && !interstitialMid.isLoaded() && !interstitialMid.isLoading()) {
            this.loadAdmobInterstitialMid();
        }

        if(AdConfig.interstitialMode == 0) {
            Log.e("fff", "############show ad###########");

            // Set to 1 by whichever branch shows an ad. It stays 0 only when no source in the
            // chosen order was ready, which triggers the game's own ad below.
            int nAdHave = 0;

            // When waterfallVariant is below 1 the order is fixed. Otherwise the tail after tt_e
            // becomes random, as described below.
            if(AdConfig.waterfallVariant < 1){
                // The do/while(false) runs once; each break leaves at the first ad shown, so at
                // most one ad is shown per call.
                do {
                    Map<String, Object> map = new HashMap<String, Object>();

                    if (tryShowFacebookInterstitial()) {
                        nAdHave = 1;
                        map.put("type", "facebook1");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        break;
                    } else if (tryShowFacebookInterstitialMid()) {
                        nAdHave = 1;
                        map.put("type", "facebook2");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        break;
                    }   else if(fullScreenVideoReady){
                        // Unlike the try calls, this branch relies on the fullScreenVideoReady
                        // flag alone to count the ad as shown and to set nAdHave.
                        showFullScreenVideoAd();
                        map.put("type", "tt_v");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        nAdHave = 1;
                        break;
                    }
                    else if (tryShowFacebookInterstitialLow()) {
                        nAdHave = 1;
                        map.put("type", "facebook3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        break;
                    } else if ((interstitialHi != null) && interstitialHi.isLoaded()) {
                        interstitialHi.show();
                        nAdHave = 1;
                        map.put("type", "admob1");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        break;
                    } else if ((interstitialMid != null) && interstitialMid.isLoaded()) {
                        interstitialMid.show();
                        nAdHave = 1;
                        map.put("type", "admob2");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        break;
                    }else if(expressAdReady){
                        showTTExpressAd();
                        nAdHave = 1;
                        map.put("type", "tt_e");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        break;
                    } else if ((interstitialLow != null) && interstitialLow.isLoaded()) {
                        interstitialLow.show();
                        nAdHave = 1;
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                        break;
                    } else if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        nAdHave = 1;

                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);

                        break;
                    }

                } while (false);

            }else {
                Log.e("fff", "############show ad###########");
                Map<String, Object> map = new HashMap<String, Object>();

                // This branch has no do/while. The plain else-if chain gives the same single show,
                // and nAdHave records it for the fallback check below.
                if (tryShowFacebookInterstitial()) {
                    nAdHave = 1;
                    map.put("type", "facebook1");
                    TalkingDataGA.onEvent("show_in_ad", map);
                } else if (tryShowFacebookInterstitialMid()) {
                    nAdHave = 1;
                    map.put("type", "facebook2");
                    TalkingDataGA.onEvent("show_in_ad", map);
                }  else if(fullScreenVideoReady){
                    showFullScreenVideoAd();
                    nAdHave = 1;
                    map.put("type", "tt_v");
                    TalkingDataGA.onEvent("show_in_ad", map);
                }
                else if (tryShowFacebookInterstitialLow()) {
                    nAdHave = 1;
                    map.put("type", "facebook3");
                    TalkingDataGA.onEvent("show_in_ad", map);
                } else if ((interstitialHi != null) && interstitialHi.isLoaded()) {
                    interstitialHi.show();
                    nAdHave = 1;
                    map.put("type", "admob1");
                    TalkingDataGA.onEvent("show_in_ad", map);
                } else if ((interstitialMid != null) && interstitialMid.isLoaded()) {
                    interstitialMid.show();
                    nAdHave = 1;
                    map.put("type", "admob2");
                    TalkingDataGA.onEvent("show_in_ad", map);
                } else if(expressAdReady){
                    showTTExpressAd();
                    nAdHave = 1;
                    map.put("type", "tt_e");
                    TalkingDataGA.onEvent("show_in_ad", map);
                }   else if (new Random().nextInt(100) < 60) {
                    if ((interstitialLow != null) && interstitialLow.isLoaded()) {
                        interstitialLow.show();
                        nAdHave = 1;
                        map.put("type", "admob3");
                        TalkingDataGA.onEvent("show_in_ad", map);
                    } else if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial("DefaultInterstitial");
                        nAdHave = 1;

                        map.put("type", "iron");
                        TalkingDataGA.onEvent("show_in_ad", map);

                    }
                } else if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial");
                    nAdHave = 1;

                    map.put("type", "iron");
                    TalkingDataGA.onEvent("show_in_ad", map);
                } else if ((interstitialLow != null) && interstitialLow.isLoaded()) {
                    interstitialLow.show();
                    nAdHave = 1;

                    map.put("type", "admob3");
                    TalkingDataGA.onEvent("show_in_ad", map);
                }
            }

            // When no network showed anything, the game's own full-screen ad is requested and
            // logged as "our", so every call with interstitialMode == 0 reports exactly one
            // show_in_ad event.
            if(nAdHave==0){
                Game.notifyShowOurBigAd(0);
                Log.e("fff","############our_ad_showed###########");

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", "our");
                TalkingDataGA.onEvent("show_in_ad", map);
            }

        }else if(AdConfig.interstitialMode == 1) {
            // showAdmobInterstitial tries Hi, then Mid, then Low, so this check on Low only picks
            // the branch. With Low and Hi both loaded, Hi is the one shown. Modes 1 and 2 log no
            // show_in_ad event and never fall back to the game's own ad.
            if ((interstitialLow != null) && interstitialLow.isLoaded()) {
                showAdmobInterstitial();
            } else if(!tryShowFacebookInterstitial()) {

                // IronSource is tried only when the tryShowFacebookInterstitial call above
                // returned false, meaning it showed nothing.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial("DefaultInterstitial");
                }
            }
        }
        else if(AdConfig.interstitialMode == 2) {

            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            }
            else if(!tryShowFacebookInterstitial()) {
                // As in mode 1, a loaded Low slot only leads into showAdmobInterstitial, which
                // shows Hi or Mid first if either of them is loaded.
                if ((interstitialLow != null) && interstitialLow.isLoaded()) {
                    showAdmobInterstitial();
                }
            }
        }else{
            // Any other mode value shows admob only. With no slot loaded, this starts fresh loads
            // and shows nothing in this call.
            showAdmobInterstitial();
        }

        // Counts every call that gets past the two early returns, whether or not an ad was
        // actually shown.
        levelEndAdCount++;
    }

    public void showMoreGames(){
    }

    /**
     * Shows an IronSource interstitial only, under the same adsEnabled and noAdsPurchased
     * gates as showLevelEndAd.
     */
    public void showIronSourceInterstitial(){
        if (AdConfig.adsEnabled) {

            if(AdConfig.noAdsPurchased)
                return;

            if(IronSource.isInterstitialReady()){
                IronSource.showInterstitial("DefaultInterstitial");
            }
        }
    }


    /**
     * Shows the first loaded interstitial in the order Hi, Mid, Low. If none is loaded, it starts
     * a fresh load for each slot that already exists, so a later call can find one ready.
     */
    public void showAdmobInterstitial(){

        Log.e("fff","showAdmobInterstitial");
        if ((interstitialHi != null) && interstitialHi.isLoaded()) {
            interstitialHi.show();
        }
        else if((interstitialMid !=null) && interstitialMid.isLoaded()){
            interstitialMid.show();
        }else if ((interstitialLow != null) && interstitialLow.isLoaded()) {
            interstitialLow.show();
        } else {
            // A null slot is never created here, so a slot that was never set up stays empty. The
            // null check also keeps Low from being built when its unit id is too short.
            if(interstitialLow != null)
                this.loadAdmobInterstitialLow();

            if(interstitialMid != null)
                this.loadAdmobInterstitialMid();

            if(interstitialHi != null)
                this.loadAdmobInterstitialHi();
        }
    }

    /**
     * Builds a new Low interstitial only when interstitialAdUnitId is non-null and longer than 5
     * characters; otherwise interstitialLow keeps its previous value, which may be null. Each call
     * replaces the static field, so an earlier instance is no longer referenced here.
     */
    public void loadAdmobInterstitialLow(){
        if(AdConfig.interstitialAdUnitId != null && AdConfig.interstitialAdUnitId.length() > 5){

            // Replacing the static field drops the previous instance from this class even while it
            // is still loading. showLevelEndAd rebuilds only slots that are neither loaded nor
            // loading. showAdmobInterstitial rebuilds every existing slot without that check.
            interstitialLow = new InterstitialAd(this);
            interstitialLow.setAdUnitId(AdConfig.interstitialAdUnitId);
            // loadAd is called before setAdListener, so a load that completes very quickly is not
            // seen by onAdLoaded.
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            interstitialLow.loadAd(interstitialRequest);

            interstitialLow.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdLoaded(){
                    Log.e("fff","####################### admob onAdLoaded");
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Rebuilding after close keeps one Low interstitial loading at all times.
                    AdsActivity.this.loadAdmobInterstitialLow();
                }
            });
        }

    }

    /**
     * Unlike the Low slot, the Hi slot is rebuilt without checking its unit id, so a null or empty
     * hiInterstitialAdUnitId still creates an instance.
     */
    public void loadAdmobInterstitialHi(){
        Log.e("", "###### loadAdmobInterstitialHi");
        interstitialHi = new InterstitialAd(this);
        interstitialHi.setAdUnitId(AdConfig.hiInterstitialAdUnitId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialHi.loadAd(interstitialRequest);

        interstitialHi.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                Log.e("fff","###### admob hi onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Recreates the Hi slot after each close so the next show has a fresh ad.
                AdsActivity.this.loadAdmobInterstitialHi();
            }
        });
    }

    /**
     * Mid-slot counterpart of loadAdmobInterstitialHi, using midInterstitialAdUnitId as the unit
     * id.
     */
    public void loadAdmobInterstitialMid(){
        Log.e("", "###### loadAdmobInterstitialMid");
        interstitialMid = new InterstitialAd(this);
        interstitialMid.setAdUnitId(AdConfig.midInterstitialAdUnitId);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialMid.loadAd(interstitialRequest);

        interstitialMid.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(){
                Log.e("fff","###### admob mid onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Recreates the Mid slot after each close.
                AdsActivity.this.loadAdmobInterstitialMid();
            }
        });
    }

    /**
     * Loads all three rewarded slots, each with its own ad unit from AdConfig. This runs once
     * from onCreate, again from onRewardedVideoAdClosed, so closing any rewarded video reloads
     * every slot, and again 30 seconds after a failed load.
     */
    private void loadRewardedVideoAd() {
        // The slot names do not follow the field names: Low takes rewardedAdUnitId and Hi takes
        // videoAdUnitId. All three report to this activity as their one listener, so a failure or
        // a close from any one of them reloads all three.
        rewardedVideoLow.loadAd(AdConfig.rewardedAdUnitId,
                new AdRequest.Builder().build());

        rewardedVideoHi.loadAd(AdConfig.videoAdUnitId,
                new AdRequest.Builder().build());

        rewardedVideoMid.loadAd(AdConfig.midRewardedAdUnitId,
                new AdRequest.Builder().build());
    }

    /**
     * Returns true if any source has a rewarded video ready. Every source is checked without
     * stopping early, so each ready source writes its own log line.
     */
    public boolean isVideoReady(){

        boolean bReady = false;
        if (rewardedVideoLow.isLoaded()) {
            bReady = true;
            Log.e("fff","admob is Ready");
        }

        if (rewardedVideoHi.isLoaded()) {
            bReady = true;
            Log.e("fff","admob hi is Ready");
        }

        if (rewardedVideoMid.isLoaded()) {
            bReady = true;
            Log.e("fff","admob mid is Ready");
        }


        if(IronSource.isRewardedVideoAvailable()){
            bReady = true;
            Log.e("fff","IronSource is Ready");
        }

        if (isFacebookVideoReady()) {
            bReady = true;
            Log.e("fff","faceook is Ready");
        }

        // All three Facebook readiness checks log the same text, so the log does not show which
        // tier is ready.
        if (isFacebookVideoMidReady()) {
            bReady = true;
            Log.e("fff","faceook is Ready");
        }

        if (isFacebookVideoLowReady()) {
            bReady = true;
            Log.e("fff","faceook is Ready");
        }
        // The Pangle readiness flag counts as ready only with videoMode 2, the one waterfall in
        // showVideoAd that shows it.
        if (AdConfig.videoMode == 2 && rewardVideoReady) {
            bReady = true;
            Log.e("fff","Pangle is Ready");
        }

        return bReady;
    }

    /**
     * Reports whether the IronSource offerwall is available; no admob or Facebook source is
     * checked.
     */
    public boolean isOfferwallReady(){
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Admob rewarded callback; it reports the same analytics event as the IronSource path.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Fires for whichever of the three admob rewarded slots earned the reward, since they all
        // share this listener.
        onVideoAdWatched();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Reloading after a close keeps a rewarded video ready for the next request; nothing else
        // reloads these slots after a show.
        this.loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // The callback cannot tell which slot failed, so all three are loaded again 30 seconds
        // later, once however many of them failed.
        retryHandler.removeCallbacks(retryRewardedVideo);
        // Removing the pending post first restarts the 30 second wait at each failure. For
        // example, failures at 0, 5 and 10 seconds give a single reload at 40 seconds.
        retryHandler.postDelayed(retryRewardedVideo, 30000);
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
