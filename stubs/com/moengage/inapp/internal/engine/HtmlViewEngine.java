/*
 * Stand-in for MoEngage in-app's HtmlViewEngine (not served by Maven Central): b loads an HTML
 * campaign into its container; no campaign is shown here, so the load is logged.
 */
package com.moengage.inapp.internal.engine;

import android.util.Log;
import android.view.ViewGroup;

public final class HtmlViewEngine {

    public static void b(HtmlViewEngine engine, String html, ViewGroup container) {
        Log.d("MoEngage", "HTML in-app of " + html.length() + " chars into " + container);
    }
}
