/*
 * Stand-in for Unity Ads' WebView (the SDK is not served by Maven Central): the SDK's web view,
 * whose posted script call a evaluates the script and hands its result to the callback.
 */
package com.unity3d.services.core.webview;

import android.content.Context;
import android.webkit.ValueCallback;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public static void a(WebView webView, String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
