/*
 * Static bridge methods that take integer codes and strings, mostly from the native game side, and
 * turn them into Android actions, analytics calls and value lookups. They share the static game
 * reference and the two start-ad counters. Most message codes in cocosSendMessage are forwarded
 * unchanged to game.cppMsgSendToJava. Codes 20000 to 50000 are turned into TalkingData mission
 * events instead. The other methods check game for null before using it, so only the message
 * router needs game assigned before it is first called.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class CJni{
    static boolean co_PatternLeft = false;

    public static AppOpenManager appOpenManager;

    /**
     * Shared reference read by every method that reaches the Android side; it is never assigned in
     * this class.
     */
    public static Game          game = null;

    /**
     * Returned as-is by cocosGetValue; nothing in this class writes these two fields.
     */
    public static int           startAdReady;
    public static int           startAdShowed;

    /**
     * IDs understood by cocosGetValue; any other ID yields -1.
     */
    static final int VALUE_START_AD_READY = 0;
    static final int VALUE_SCREEN_LONG = 1;
    static final int VALUE_START_AD_SHOWED = 2;

    /**
     * Codes compared in cocosSendMessage. Codes without their own branch, such as the buy codes 51
     * to 89, quit 11 and start ad 35, reach the final else and are forwarded unchanged. Any new
     * code must stay outside 20000 to 50000, or it will be treated as a level event.
     */
    static final int ANDROID_MSG_GOOD           = 0;
    static final int ANDROID_MSG_SHARE          = 1;
    static final int ANDROID_MSG_SHOW_DIALOG    = 2;
    static final int ANDROID_MSG_SHOW_AD        = 3;
    static final int ANDROID_MSG_SHOW_RATE      = 6;
    static final int ANDROID_MSG_SHOW_MORE      = 7;
    static final int ANDROID_MSG_SHOW_VIDEO_AD  = 8;
    static final int ANDROID_MSG_SHOW_TAP_AD  = 9;
    static final int ANDROID_MSG_SHOW_OFFWALL  = 10;
    static final int ANDROID_MSG_QUIT  = 11;
    static final int ANDROID_MSG_GOTO_RATE = 30;
    static final int ANDROID_MSG_SHOW_START_AD = 35;


    static final int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;
    static final int ANDROID_MSG_SHOW_LEADERBOARDS = 101;
    static final int ANDROID_MSG_LOAD_ADS = 201;



    static final int ANDROID_MSG_SHOW_NATIVE_AD_MID = 20;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_MID = 21;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_LEFT = 22;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_LEFT = 23;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_SMALL = 24;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_SMALL = 25;

    static final int ANDROID_MSG_BUY_ITEM1 = 51;
    static final int ANDROID_MSG_BUY_ITEM2 = 52;
    static final int ANDROID_MSG_BUY_ITEM3 = 53;
    static final int ANDROID_MSG_BUY_ITEM4 = 54;
    static final int ANDROID_MSG_BUY_ITEM5 = 55;
    static final int ANDROID_MSG_BUY_ITEM6 = 56;
    static final int ANDROID_MSG_BUY_ITEM7 = 57;
    static final int ANDROID_MSG_BUY_ITEM8 = 58;
    static final int ANDROID_MSG_BUY_ITEM9 = 59;
    static final int ANDROID_MSG_BUY_ITEM10 = 60;
    static final int ANDROID_MSG_BUY_ITEM11 = 61;
    static final int ANDROID_MSG_BUY_ITEM12 = 62;
    static final int ANDROID_MSG_BUY_ITEM13 = 63;
    static final int ANDROID_MSG_BUY_ITEM14 = 64;
    static final int ANDROID_MSG_BUY_ITEM15 = 65;
    static final int ANDROID_MSG_BUY_ITEM16 = 66;
    static final int ANDROID_MSG_BUY_ITEM17 = 67;
    static final int ANDROID_MSG_BUY_ITEM18 = 68;
    static final int ANDROID_MSG_BUY_ITEM19 = 69;
    static final int ANDROID_MSG_BUY_ITEM20 = 70;
    static final int ANDROID_MSG_BUY_ITEM21 = 71;
    static final int ANDROID_MSG_BUY_ITEM22 = 72;
    static final int ANDROID_MSG_BUY_ITEM23 = 73;
    static final int ANDROID_MSG_BUY_ITEM24 = 74;
    static final int ANDROID_MSG_BUY_ITEM25 = 75;
    static final int ANDROID_MSG_BUY_ITEM26 = 76;
    static final int ANDROID_MSG_BUY_ITEM27 = 77;
    static final int ANDROID_MSG_BUY_ITEM28 = 78;
    static final int ANDROID_MSG_BUY_ITEM29 = 79;
    static final int ANDROID_MSG_BUY_ITEM30 = 80;
    static final int ANDROID_MSG_BUY_ITEM31 = 81;
    static final int ANDROID_MSG_BUY_ITEM32 = 82;
    static final int ANDROID_MSG_BUY_ITEM33 = 83;
    static final int ANDROID_MSG_BUY_ITEM34 = 84;
    static final int ANDROID_MSG_BUY_ITEM35 = 85;
    static final int ANDROID_MSG_BUY_ITEM36 = 86;
    static final int ANDROID_MSG_BUY_ITEM37 = 87;
    static final int ANDROID_MSG_BUY_ITEM38 = 88;
    static final int ANDROID_MSG_BUY_ITEM39 = 89;

    /**
     * Set to true only by message 100 and never reset in this class; that message is not forwarded
     * to game.
     */
    static public boolean showOurAppGame = false;

    /**
     * Returns -1 for any ID other than the three VALUE_ constants. A screen-shape query also
     * returns -1 while game is null, so callers must treat -1 as "unknown".
     */
    public static int cocosGetValue(int valueID){
        // Stays -1 when the ID matches no branch, or for the screen query while game is null.
        int value = -1;
        if(valueID == VALUE_START_AD_READY){
            value = startAdReady;
            Log.e("fff", "################# startAdReady =" + startAdReady);
        }
        if(valueID == VALUE_START_AD_SHOWED){
            value = startAdShowed;
            Log.e("fff", "################# startAdShowed =" + startAdShowed);
        }
        // Example: 1080x2340 gives 2.17, which is above 17/9 (about 1.89), so the result is 1.
        // 1080x1920 gives 1.78, so the result is 0. A zero width makes the float ratio Infinity,
        // which counts as long.
        if(valueID == VALUE_SCREEN_LONG){
            if(game != null) {
                DisplayMetrics display = game.getResources().getDisplayMetrics();
                float widthPx = display.widthPixels;
                float heightPx = display.heightPixels;
                Log.e("fff", "##### heigth = " + heightPx);
                Log.e("fff", "##### heigth = " + widthPx);
                // Aspect ratio above 17:9 counts as a long screen
                if(heightPx / widthPx > 17.0f/9){
                    Log.e("fff", "##### long");
                    value = 1;
                }else{
                    Log.e("fff", "##### short");
                    value = 0;
                }
            }
        }
        return value;
    }

    /**
     * Routes native-side requests. Most codes are forwarded unchanged to
     * game.cppMsgSendToJava, which dereferences game without a null check. Any call
     * before it is assigned throws NullPointerException. The final else forwards every code not
     * matched above, including purchases, quit and start-ad codes.
     */
    public static void cocosSendMessage(int msg){
        Log.e("fff", "##### cocosSendMessage " + msg);
        if(msg == ANDROID_MSG_GOOD){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_GOOD");
        }else if(msg == ANDROID_MSG_SHARE){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHARE");
        }else if(msg == ANDROID_MSG_SHOW_AD){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHOW_AD");
        }else if(msg == ANDROID_MSG_SHOW_RATE){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHOW_RATE");
        }else if(msg == ANDROID_MSG_SHOW_MORE){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHOW_MORE");
        }else if(msg == ANDROID_MSG_SHOW_DIALOG){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHOW_DIALOG");
        }else if(msg == ANDROID_MSG_SHOW_VIDEO_AD){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHOW_VIDEO_AD");
        }else if(msg == ANDROID_MSG_SHOW_TAP_AD){
            game.cppMsgSendToJava(msg);
        }else if(msg == ANDROID_MSG_SHOW_OUR_APP_GAME){
            // This branch has no call to game, so it is the one code here that works while game is
            // null.
            showOurAppGame = true;
        }else if(msg == ANDROID_MSG_SHOW_NATIVE_AD_MID){
            game.cppMsgSendToJava(msg);
            Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_MID");
        }else if(msg == ANDROID_MSG_HIDE_NATIVE_AD_MID){
            Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_MID");
            game.cppMsgSendToJava(msg);
        }else if(msg == ANDROID_MSG_SHOW_NATIVE_AD_LEFT){
            Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_LEFT");
            game.cppMsgSendToJava(msg);
        }else if(msg == ANDROID_MSG_HIDE_NATIVE_AD_LEFT){
            Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_LEFT");
            game.cppMsgSendToJava(msg);
        }else if(msg >= 20000 && msg <= 50000){
            // Level mission events: 2xxxx begin, 3xxxx completed, 4xxxx failed
            if(msg < 30000){
                TDGAMission.onBegin(String.format("%04d", msg - 20000));
            }else if(msg < 40000){
                // Only the completed case also notifies game, and it does so before the analytics
                // event.
                game.winLevel(msg - 30000);
                TDGAMission.onCompleted(String.format("%04d", msg - 30000));
            }else if(msg < 50000){
                TDGAMission.onFailed(String.format("%04d", msg - 40000), "quit");
            }
        }else{
            // Catch-all forward; unknown codes are passed through, not rejected.
            game.cppMsgSendToJava(msg);
        }
    }

    public static void setCurrentLevel(int level){
        Log.e("fff", "setCurrentLevel " + level);
        // Stores the level in AdConfig.currentLevel and does nothing else.
        AdConfig.currentLevel = level;
    }

    /**
     * onExchange, onUse and onReward only log their arguments; no analytics call or state change
     * happens.
     */
    public static void onExchange(String name, int amount){
        Log.e("fff", "onExchange  " + name);
        Log.e("fff", "onExchange  " + amount);
    }
    public static void onUse(String name, int amount){
        Log.e("fff", "onUse  " + name);
        Log.e("fff", "onUse  " + amount);
    }
    public static void onReward(String name, int amount){
        Log.e("fff", "onReward  " + name);
        Log.e("fff", "onReward  " + amount);
    }


    /**
     * Sends a TalkingData event with a single "type" entry. Nothing is sent while game is null or
     * when parameter is empty. A null parameter throws NullPointerException once game is set.
     */
    public static void onEvent(String eventId, String parameter) {
        Log.e("fff", "onEvent"+ eventId +parameter);
            if(game != null) {
                // The length check means events without a parameter are dropped rather than sent
                // with an empty map.
                if (parameter.length() > 0) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("type", parameter);
                    TalkingDataGA.onEvent(eventId, map);
                }
            }
    }

    /**
     * Any failure, such as a null url or no activity able to handle ACTION_VIEW, is swallowed.
     * With game null the intent is built but never started.
     */
    public static void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Intent it = new Intent(android.content.Intent.ACTION_VIEW,uri);
            if(game != null) {
                game.startActivity(it);
                Log.e("openUrl", url);
            }
        } catch (Exception e) { }
    }

    /**
     * Calls the static Game.sendStatistics, gated only on the game instance existing. Unlike
     * sendStatisticsNew, it passes an empty id through.
     */
    public static void sendStatistics(String gcmid) {
        Log.e("fff", "sendStatistics"+ gcmid);
        if(game != null) {
            Game.sendStatistics(gcmid);
        }
    }

    /**
     * Same gate as sendStatistics, plus it skips empty ids. It also reports the id itself as a
     * TalkingData event name with an empty parameter map. A null id throws NullPointerException
     * when game is set.
     */
    public static void sendStatisticsNew(String gcmid) {
        Log.e("fff", "sendStatistics"+ gcmid);
        if(game != null) {
            if (gcmid.length() > 0) {
                Game.sendStatistics(gcmid);
                TalkingDataGA.onEvent(gcmid, new HashMap<String, Object>());
            }
        }
    }


}
