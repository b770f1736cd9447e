/*
 * Stand-in for Amazon Publisher Services' ApsAdViewImpl (not served by Maven Central): the ad web
 * view; d evaluates a script in it (posted through the app's adview.d) and f is its touch listener
 * (through ui.touch.OnTouchDispatcher), which notes that the user touched the ad and leaves the
 * event to the web view.
 */
package com.amazon.aps.ads.util.adview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;

public class ApsAdViewImpl extends ApsAdViewBase {
    private boolean touched;

    public ApsAdViewImpl(Context context) {
        super(context);
    }

    public static void d(ApsAdViewImpl view, String script, ValueCallback<String> callback) {
        view.evaluateJavascript(script, callback);
    }

    public static boolean f(ApsAdViewImpl view, View touchedView, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.touched = true;
        }
        return false;
    }
}
