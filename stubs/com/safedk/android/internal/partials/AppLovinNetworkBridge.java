/*
 * Stand-in for SafeDK's AppLovin bridge (not served by Maven Central): the game screens load their
 * pages (file:///android_asset/... and the downloaded copies) through it. It logs the request and
 * loads the URL into the WebView.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.SafeDKWebAppInterface;

public final class AppLovinNetworkBridge {
    private AppLovinNetworkBridge() {
    }

    public static void webviewLoadUrl(WebView webView, String url) {
        NetworkBridge.logWebviewLoadURLRequest("com.applovin", webView, url);
        webView.loadUrl(url);
        SafeDKWebAppInterface.onWebViewLoad("com.applovin", webView, url);
    }
}
