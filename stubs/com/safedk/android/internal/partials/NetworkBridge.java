/*
 * Stand-in for SafeDK's shared NetworkBridge (not served by Maven Central): the SDK bridges beside
 * it keep their followed HTTP connections here, by connection, and log each WebView load request.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.internal.SafeDKNetworkInputStream;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NetworkBridge {
    public static final Map<HttpURLConnection, SafeDKNetworkInputStream> followedConnections = new ConcurrentHashMap<>();

    private NetworkBridge() {
    }

    public static void logWebviewLoadURLRequest(String packageName, WebView webView, String url) {
        Logger.d("SafeDKNetwork", packageName + " webview load request: " + url + ", WebView: " + webView);
    }
}
