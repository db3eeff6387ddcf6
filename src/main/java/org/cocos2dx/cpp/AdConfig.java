/*
 * Holds app-wide settings as public static fields that other classes read and write directly, with
 * no synchronization and no loading or saving: ad network identifiers, ad mode switches and a few
 * game values. Each field starts at its initializer on every process start. BillingActivity is one
 * writer: it sets noAdsPurchased after a successful consume.
 */
package org.cocos2dx.cpp;

public class AdConfig {
    public static boolean landscape = false;
    public static boolean adsEnabled = true;
    public static int interstitialMode = 0;
    public static int logCount = 0;
    public static int waterfallVariant = 0;
    public static boolean nativeAdEnabled =false;
    public static int resolution = 0;
    public static String analyticsAppId = "YOUR_ANALYTICS_APP_ID";
    public static String publicKey ="YOUR_LICENSE_PUBLIC_KEY";
    /**
     * Kept in memory only. BillingActivity also writes a no_ads entry to shared preferences, but
     * nothing in this class reads that entry back into this flag.
     */
    public static boolean noAdsPurchased = false;
    public static int currentLevel = 1;
    public static int videoMode = 2;
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String stationHouse = "";
    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";

    public static String qualityText = "";
    public static String facebookInterstitialPlacementId = "";
    public static String facebookRewardedPlacementId = "";
    public static String notificationActionPrefix = "20";
    public static String surpriseText = "";
    public static String pendingText = "";

    public static String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";

    public static String openAdUnitId = "YOUR_OPEN_AD_UNIT_ID";
    public static String rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String videoAdUnitId = "YOUR_VIDEO_AD_UNIT_ID";
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static String midInterstitialAdUnitId = "YOUR_MID_INTERSTITIAL_AD_UNIT_ID";
    public static String midRewardedAdUnitId = "YOUR_MID_REWARDED_AD_UNIT_ID";


    public static String splashAdSlotId = "YOUR_SPLASH_AD_SLOT_ID";
    public static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    public static String interstitialSlotId = "YOUR_INTERSTITIAL_SLOT_ID";
    public static String fullScreenVideoSlotId = "YOUR_FULL_SCREEN_VIDEO_SLOT_ID";
    public static String rewardVideoSlotId = "YOUR_REWARD_VIDEO_SLOT_ID";
    public static String hiInterstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    public static String appId = "YOUR_AD_APP_ID";
}
