/*
 * Stand-in for SafeDK's web-app interface (not served by Maven Central): the bridges report each
 * URL or HTML that an SDK loads into a WebView; it logs the load.
 */
package com.safedk.android.internal;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

public final class SafeDKWebAppInterface {
    private SafeDKWebAppInterface() {
    }

    public static void onWebViewLoad(String packageName, WebView webView, String urlOrData) {
        Logger.d("SafeDKWebAppInterface", packageName + " loads into " + webView + ": " + urlOrData);
    }

    public static void handleWebViewLoad(String packageName, WebView webView, String urlOrData) {
        onWebViewLoad(packageName, webView, urlOrData);
    }
}
