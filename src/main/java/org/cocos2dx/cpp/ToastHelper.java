/*
 * show only writes the message to the log under the tag TToast; obtainToast builds a Toast from
 * the application context and caches it, returning the cached one for a null context, and reset
 * drops the cache.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class ToastHelper {
    private static Toast cachedToast;

    public static void show(Context context, String str){
        show(context, str, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String str, int duration){
        Log.e("TToast","toast msg: "+str);


    }

    private static Toast obtainToast(Context context) {
        if (context == null) {
            return cachedToast;
        }

        cachedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return cachedToast;
    }

    public static void reset() {
        cachedToast = null;
    }
}
