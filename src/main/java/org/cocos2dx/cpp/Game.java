/*
 * Hosts the cocos2d-x game view and connects the native game layer to Android services: ads, store
 * pages, sharing, leaderboards, purchases and analytics. Native code calls cppMsgSendToJava with a
 * message code. That code is posted to CheckJniHandler, whose switch maps each code to an action
 * on the thread that created the handler in onCreate. The same handler runs a one-second tick,
 * started in onCreate and stopped in onDestroy. Its shared counter count drives the startup steps,
 * the periodic video and offerwall status reports to native code, and the 50-tick gap between
 * interstitial ads. onCreate also records the start time, registers a notification channel,
 * schedules a daily broadcast alarm and starts analytics.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Calendar;

import m.bubble.shooter.pop.free.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Android应用试图的root节点
 *
 */
public class Game extends LeaderboardActivity {

   /**
    * Created in onCreate and used for two kinds of message: the self-posting 20000 tick, and the
    * codes posted by cppMsgSendToJava. It must exist before native code sends anything, or
    * cppMsgSendToJava fails on null.
    */
   CheckJniHandler jniHandler;
    /**
     * Full-window background image added in onCreate. The tick hides it (GONE) but never removes
     * it from the layout.
     */
    private ImageView splashView = null;
    /**
     * Number of ticks handled so far, roughly one per second since onCreate. It is the only clock
     * for the startup steps and for ad throttling.
     */
    int count = 0;
    /**
     * Value of count when an interstitial was last shown. While it is 0, the throttle is off, so
     * an ad shown before the first tick leaves it at 0 and the next request is not throttled
     * either.
     */
    int lastShowAd = 0;
    /**
     * Set by the show-video message and cleared by the next tick, which then shows the video. The
     * ad therefore opens up to about a second after the request.
     */
    boolean showVideo = false;

    /**
     * Stays null until initNativeAdMid runs in onCreate, which is why the show and hide methods
     * check it.
     */
    NativeExpressAdView nativeAdView = null;


    /**
     * JNI entry points into the native game layer. The two status methods receive 1 for ready and
     * 0 for not ready from the tick, and the other four are reached through the static wrappers
     * and callbacks below.
     */
    public static native void sendVideoStatus(int ifReady);
    public static native void sendVideoWatched(String ifReady);
    public static native void sendOfferwallStatus(int ifReady);
    public static native void notifyOfferwallCoinsGot(int amount);
    public static native void notifyItemBought(int index);
    public static native void notifyShowOurBigAd(int i);

    // 接收Cpp层消息通知给Android层
    public static void sendStatistics(String s) {
        //数据统计
        Log.e("fff", "sendStatistics" + s);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The splash is added first. With ticks one second apart, the tick hides it at count 4,
        // about four seconds later.
        showSplash();
        super.onCreate(savedInstanceState);

        // The first tick is delayed by 1000 ms. That puts count 1 near one second,
        // Cocos2dxHelper.init near two seconds and loadAds near five seconds after this point.
        jniHandler = new CheckJniHandler();
        Message m = new Message();
        m.what = 20000;
        jniHandler.sendMessageDelayed(m, 1000);

        // This must be set before the second tick, because tick 2 passes CJni.game to
        // Cocos2dxHelper.init.
        CJni.game = this;
        init();
        initNativeAdMid();

        createNotificationChannel();

        Calendar calendar = Calendar.getInstance();

        long startTime = calendar.getTimeInMillis();
        // The launch time is stored under start_time in the private config preferences. commit
        // writes it synchronously before onCreate goes on.
        SharedPreferences sharedPreferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("start_time", startTime);
        editor.commit();

        // Chooses today's 10:00 for launches before 08:00 and today's 20:00 otherwise. For
        // example, 07:30 gives 10:00 and 15:00 gives 20:00, while a launch at 21:00 yields a time
        // already passed, which AlarmManager fires right away. Milliseconds are not reset, so the
        // current millisecond fraction is kept.
        if(calendar.get(Calendar.HOUR_OF_DAY) < 8) {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }

        // The broadcast goes to digital_rec with an action built from the AdConfig prefix. Request
        // code 100 with FLAG_UPDATE_CURRENT makes every launch produce the same PendingIntent, so
        // setRepeating replaces the earlier alarm instead of adding one.
        Intent intent = new Intent(getApplicationContext(), digital_rec.class);
        intent.setAction(AdConfig.notificationActionPrefix + "_NOTIFICATION_MESSAGE");//设置广播action
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. The interval 24 * 60 * 60 * 1000 =
        // 86,400,000 ms repeats the broadcast once a day from the chosen trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 24 * 60 * 60 * 1000, pendingIntent);

        // Starts TalkingData with the app id from AdConfig and a fixed channel label. The account
        // is then set to the TalkingData device id and marked anonymous, so analytics are keyed
        // per device rather than per user.
        TalkingDataGA.init(this, AdConfig.analyticsAppId, "play.google.com");
        TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this)).setAccountType(TDGAAccount.AccountType.ANONYMOUS);
    }

    /**
     * The -1, -1 layout sizes are MATCH_PARENT, so the image covers the whole window. FIT_XY
     * stretches it without keeping its aspect ratio.
     */
    private void showSplash() {
        splashView = new ImageView(this);
        splashView.setImageResource(R.drawable.bg);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        addContentView(splashView, new WindowManager.LayoutParams(-1, -1));
    }

    /**
     * Called on ticks 4 and 5. The second call finds the view already GONE and changes nothing.
     */
    public void hideSplash() {
        if(splashView != null) {
            splashView.setVisibility(View.GONE);
        }
    }

    /**
     * Channel id, visible name and description all come from the app_name string. A notification
     * has to use that string as its channel id to land in this channel on API 26 and later.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onVideoAdWatched() {
        super.onVideoAdWatched();
        Log.e("onVideoAdWatched", "onVideoAdWatched");
        sendVideoWatched("");
    }

    /**
     * Opens the store page for the package id passed in, using a market: URI. If no app can handle
     * the URI, the exception is swallowed and nothing happens.
     */
    public void FontPlayApp(String appUrl) {
        Intent viewIntent =
                new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + appUrl));
        try {
            startActivity(viewIntent);
        } catch (android.content.ActivityNotFoundException ex) {
        }
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The arguments are red, green, blue, alpha, depth and stencil sizes. They request an
        // RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Only code 20000 is removed from the queue. Codes already posted through cppMsgSendToJava
        // stay queued.
        super.onDestroy();
        // The tick loop ends with the activity.
        jniHandler.removeMessages(20000);
    }


    /**
     * Native code calls this with a code from CJni. Posting it to jniHandler moves the work onto
     * the handler's looper thread, the thread that ran onCreate, whatever thread the call came
     * from.
     */
    public void cppMsgSendToJava(int msgType) {
        Message m = new Message();
        m.what = msgType;
        jniHandler.sendMessage(m);
    }

    /**
     * Forwards a finished level to the leaderboard through the superclass submitLevelScore, with
     * the level number as the score.
     */
    public void winLevel(int level) {
        submitLevelScore(level);
    }

    //公共方法
    public static int px2dip(Context context, float px) {
        // Divides by the screen density and adds 0.5 before the int cast, which rounds positive
        // values to the nearest dip. For example, 1080 px at density 2.625 gives 411.43 + 0.5 =
        // 411.93, truncated to 411.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void initNativeAdMid() {
        // Takes the default display's full width in pixels and converts it to dip, so the ad can
        // span the screen.
        int wdp = px2dip(this, ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
        Log.e("fff", "############# wdp " + wdp);

        nativeAdView = new NativeExpressAdView(this);
        nativeAdView.setAdUnitId("");
        // AdSize takes dip, so this asks for a full-width ad 132 dip tall. It is placed at the
        // bottom centre of the window, on top of the game view.
        nativeAdView.setAdSize(new AdSize(wdp, 132));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        addContentView(nativeAdView, layoutParams);
        // The request registers one test device id and carries no other targeting.
        AdRequest adRequest =
                new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        nativeAdView.loadAd(adRequest);
        // The listener only calls the superclass onAdLoaded. A successful load does not make the
        // ad visible; only showNativeAdMid does.
        nativeAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

        });
        // The native ad is loaded hidden. showNativeAdMid makes it visible only when all three
        // AdConfig flags allow it.
        nativeAdView.setVisibility(View.GONE);
    }

    public void showNativeAdMid() {
        Log.e("fff", "############# showNative ");
        // The flags are checked in order. noAdsPurchased blocks showing, nativeAdEnabled is
        // required, and adsEnabled is also required along with a created view.
        if(AdConfig.noAdsPurchased) {
            return;
        }
        if(!AdConfig.nativeAdEnabled) {
            return;
        }
        if(nativeAdView != null && AdConfig.adsEnabled) {
            nativeAdView.setVisibility(View.VISIBLE);
        }
    }

    public void hideNativeAdMid() {
        Log.e("fff", "############# hideNative ");
        // The null check covers calls that arrive before initNativeAdMid has created the view.
        if(nativeAdView != null) {
            nativeAdView.setVisibility(View.GONE);
        }
    }
    /**
     * Static so native code can reach it without an instance. It logs the item index and passes it
     * unchanged to notifyItemBought.
     */
    public static void notifyHoneyItem(int index) {
        Log.e("fff", "#####notifyHoneyItem = " + index);
        notifyItemBought(index);
    }
    /**
     * Static wrapper that logs the amount of offerwall coins and passes it unchanged to the native
     * notifyOfferwallCoinsGot.
     */
    public static void notifyOfferwallCoins(int amount) {
        Log.e("fff", "#####notifyOfferwallCoins = " + amount);
        notifyOfferwallCoinsGot(amount);
    }
    /**
     * An inner, non-static class, so the handler reads and writes count, lastShowAd and showVideo
     * on the Game instance. Its no-argument constructor binds it to the looper of the thread that
     * builds it in onCreate.
     */
    class CheckJniHandler extends Handler{

        public CheckJniHandler(){}
        /**
         * @see Handler
         */
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Every message is handled inside this try. Any failure, including a missing market
            // app in cases 1 and 30 or a native call, is dropped silently; a failed tick still
            // re-arms the next one.
            try {
                switch (msg.what) {
                    // periodic tick, re-posted every second
                    case 20000: {
                        // Every step below tests count after this increment, so the first tick
                        // sees count 1.
                        count++;
                        // True only for counts 4 and 5, so the splash is hidden about four seconds
                        // after start and again a second later.
                        if(count > 3 && count <= 5) {
                            hideSplash();
                        }
                        if(count == 2) {
                            try {
                                Cocos2dxHelper.init(CJni.game);
                            } catch (Exception e) {

                            }
                        }
                        // Ad loading starts at tick 5, after the helper init at tick 2. Message
                        // 201 can trigger the same load at any time, so loadAds may run
                        // more than once.
                        if(count == 5) {
                            loadAds();
                        }

                        // Fires on counts 2, 5, 8 and so on, every third tick. Each time it sends
                        // the native layer a fresh 1 or 0 for both the rewarded video and the
                        // offerwall.
                        if (count % 3 == 2) {
                            if (isVideoReady()) {
                                sendVideoStatus(1);
                            } else {
                                sendVideoStatus(0);
                            }
                            if (isOfferwallReady()) {
                                sendOfferwallStatus(1);
                            } else {
                                sendOfferwallStatus(0);
                            }
                        }

                        // The flag is cleared before showVideoAd runs, so each request leads to at
                        // most one call even if showing throws.
                        if (showVideo) {
                            showVideo = false;
                            showVideoAd();
                        }

                        // The tick re-arms itself here. If an exception is thrown earlier in this
                        // block, the outer catch re-arms it instead.
                        Message m = new Message();
                        m.what = 20000;
                        jniHandler.sendMessageDelayed(m, 1000);
                    }
                    break;

                    // Opens this app's own store page. A missing store app is caught right here
                    // instead of reaching the outer catch.
                    case CJni.ANDROID_MSG_GOOD:
                        // 显示评分框
                        Log.e("fff", "##### show good");
                        String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
                            startActivity(intent);
                        } catch (android.content.ActivityNotFoundException ex) {
                        }
                        break;
                    // Only logs; this code triggers no other action.
                    case CJni.ANDROID_MSG_SHOW_RATE:
                        Log.e("fff", "##### show rate");
                        break;
                    case CJni.ANDROID_MSG_SHOW_MORE:
                        // 显示更多游戏
                        Log.e("fff", "##### show more");
                        showMoreGames();
                        break;
                    case CJni.ANDROID_MSG_SHOW_VIDEO_AD:
                        Log.e("fff", "##### show video ad");
                        showVideo = true;
                        break;

                    // Shows the tap ad only when more than 50 ticks have passed since the last
                    // interstitial, or when none has been shown yet. For example, with lastShowAd
                    // = 10, requests are ignored up to count 60 and allowed from count 61.
                    case CJni.ANDROID_MSG_SHOW_TAP_AD:
                        if ((count - lastShowAd) <= 50 && lastShowAd != 0) {

                        } else {
                            showTapAd();
                            lastShowAd = count;
                        }
                        break;

                    // Builds a plain-text share whose subject, body and chooser title come from
                    // string resources. The body is the content text, the app name and a Play
                    // Store link built from this package name.
                    case CJni.ANDROID_MSG_SHARE:
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.content) + " " +
                                getResources().getString(R.string.app_name) + " \n https://play.google.com/store/apps/details?id=" + getPackageName());
                        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.title)));
                        break;

                    case CJni.ANDROID_MSG_SHOW_OFFWALL:
                        Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                        showOfferwall();
                        break;

                    case CJni.ANDROID_MSG_SHOW_NATIVE_AD_MID:
                        showNativeAdMid();
                        break;
                    case CJni.ANDROID_MSG_HIDE_NATIVE_AD_MID:
                        hideNativeAdMid();
                        break;

                    // This code closes the activity with finish(); no dialog is built here.
                    case CJni.ANDROID_MSG_SHOW_DIALOG:
                        finish();
                        break;

                    // The same 50-tick rule as the tap ad, sharing lastShowAd with it. Either kind
                    // of interstitial therefore delays the other.
                    case CJni.ANDROID_MSG_SHOW_AD:
                        Log.e("fff", "##### show ad");
                        if ((count - lastShowAd) > 50 || lastShowAd == 0) {
                            showLevelEndAd();
                            lastShowAd = count;
                        }
                        break;
                    // Same store page as the GOOD case, but without a local catch. A missing store
                    // app throws here, and the outer catch drops the exception.
                    case CJni.ANDROID_MSG_GOTO_RATE:
                        String currentpackage = Game.this.getPackageName();
                        Intent viewIntent =
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse("market://details?id=" + currentpackage));
                        startActivity(viewIntent);
                        break;
                    // The app-open ad manager lives in CJni and may be null, in which case the
                    // request is ignored.
                    case CJni.ANDROID_MSG_SHOW_START_AD:
                        Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                        if(CJni.appOpenManager != null) {
                            CJni.appOpenManager.showAdIfAvailable();
                        }
                        break;
                    // Opens the leaderboard screen provided by the superclass.
                    case CJni.ANDROID_MSG_SHOW_LEADERBOARDS:
                        showLeaderboards();
                        break;
                    // Starts the same three ad loads that the tick starts at count 5.
                    case CJni.ANDROID_MSG_LOAD_ADS:
                        loadAds();
                        break;
                    // shop items: message 51..89 buys item 1..39
                    case CJni.ANDROID_MSG_BUY_ITEM1:
                    {
                        // Each purchase case passes the message code minus 50 to buyItem. It then
                        // records a charge request in TalkingData: an order id counted from
                        // ANDROID_MSG_BUY_ITEM1 as 1, an item label, the USD price and the virtual
                        // currency amount for that item, and the payment channel.
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 1.99f, "USD", 150f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM2:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 5.99f, "USD", 500f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM3:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 9.99f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM4:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 22.99f, "USD", 2500f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM5:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 39.99f, "USD", 5000f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM6:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 79.99f, "USD", 10000f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM7:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins & booster", 2f, "USD", 200f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM8:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins & booster", 7f, "USD", 600f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM9:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins & booster", 16f, "USD", 1000f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM10:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins & booster", 33f, "USD", 2500f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM11:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins & booster", 60f, "USD", 5000f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM12:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "start pack", 2f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM13:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "start pack", 0.99f, "USD", 150f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM14:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "piggy", 2.99f, "USD", 300f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM15:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "sweet gift", 4.99f, "USD", 2f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM16:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "6 unlimtied lives", 2f, "USD", 1f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM17:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 1f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM18:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 2f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM19:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 1f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM20:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 2f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM21:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 5f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM22:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 8.99f, "USD", 500f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM23:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 4.99f, "USD", 500f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM24:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 9.99f, "USD", 800f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM25:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 22.99f, "USD", 1300f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM26:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins & booster", 5f, "USD", 150f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM27:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 16.99, "USD", 500f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM28:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 5f, "USD", 5000f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM29:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 7.99, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM30:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 20f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM31:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 87f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM32:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 57f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM33:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "coins", 119.99, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM34:
                    {
                        buyItem(msg.what - 50);
                        TDGAVirtualCurrency.onChargeRequest((msg.what - CJni.ANDROID_MSG_BUY_ITEM1 + 1) + "", "small start pack", 2f, "USD", 100f, "google play");
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM35:
                    {
                        // Cases 35 through 39 call buyItem only and record no charge request in
                        // analytics.
                        buyItem(msg.what - 50);
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM36:
                    {
                        buyItem(msg.what - 50);
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM37:
                    {
                        buyItem(msg.what - 50);
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM38:
                    {
                        buyItem(msg.what - 50);
                    }
                    break;
                    case CJni.ANDROID_MSG_BUY_ITEM39:
                    {
                        buyItem(msg.what - 50);
                    }
                    break;
                }
            } catch (Exception e) {
                if (msg.what == 20000) {
                    jniHandler.sendEmptyMessageDelayed(20000, 1000);
                }
            }
        }
    }

    /**
     * Starts the full-screen video, reward and express ad loads in that order. It runs at tick 5
     * and on every load-ads message, so each loader can be called more than once.
     */
    public void loadAds() {
        Log.e("fff", "#############################loadAds#######################");
        loadFullScreenVideoAd();
        loadTTRewardAd();
        loadTTExpressAd();
    }
}
