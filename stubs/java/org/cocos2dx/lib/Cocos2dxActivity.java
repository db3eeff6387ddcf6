// Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib): keeps the activity for
// getContext() and puts the GL view on screen. Not the real engine; nothing is rendered.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {
    private static Activity sContext = null;

    public static Context getContext() {
        return sContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the engine, onCreate here never calls init().
        sContext = this;
    }

    public void init() {
        Cocos2dxGLSurfaceView glSurfaceView = onCreateView();
        // added over what is already there (the game's splash), which stays
        addContentView(glSurfaceView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Log.i("Cocos2dx", "init: GL view from " + getClass().getSimpleName() + ".onCreateView");
    }

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }
}
