package org.cocos2dx.cpp;

import android.app.Application;

/**
 * The application: it creates the app-open ad manager, which follows the process to the
 * foreground.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built once per process in Application.onCreate, before any activity starts.
        appOpenManager = new AppOpenManager(this);
    }
}
