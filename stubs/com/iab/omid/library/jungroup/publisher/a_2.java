/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the publisher of a session's events to its web view: c() is the web view, d_3 the ad's state,
 * e when that state was set (System.nanoTime), b() lets the web view go.
 */
package com.iab.omid.library.jungroup.publisher;

import android.webkit.WebView;
import java.lang.ref.WeakReference;

public class a_2 {
    public enum a_3 {
        AD_STATE_IDLE
    }

    private WeakReference<WebView> webView;
    public a_3 d_3 = a_3.AD_STATE_IDLE;
    public long e = System.nanoTime();

    public a_2(WebView webView) {
        this.webView = new WeakReference<>(webView);
    }

    public WebView c() {
        return webView.get();
    }

    public void b() {
        webView.clear();
    }
}
