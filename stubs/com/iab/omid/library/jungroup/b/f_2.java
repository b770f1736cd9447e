/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * hands a session's events to its web view's measurement script. This stand-in logs each event
 * and runs no script.
 */
package com.iab.omid.library.jungroup.b;

import android.util.Log;
import android.webkit.WebView;
import org.json.JSONObject;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }

    public void a(WebView webView, String method) {
        a(webView, method, null);
    }

    public void a(WebView webView, String method, JSONObject data) {
        Log.d("OMID", method + (data == null ? "" : " " + data) + (webView == null ? " (no web view)" : ""));
    }
}
