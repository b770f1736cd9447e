package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.AdNetworkConfiguration;
import com.safedk.android.analytics.brandsafety.creatives.AdNetworkDiscovery;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKNetworkInputStream;
import com.safedk.android.internal.SafeDKWebAppInterface;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class FyberFairBidNetworkBridge {
    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection)
            throws IOException {
        Logger.d("FyberFairBidNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FyberFairBidNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");


        String urlString = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlString);
        // Headers are read before the body stream is opened and are passed on with it when
        // wrapping.
        Map<String, List<String>> headers = urlConnection.getHeaderFields();

        InputStream res = null;
        try {
            res = urlConnection.getInputStream();
        } catch (Throwable th) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + th.getMessage());
            throw th;
        }
        // res is only reached here when the open above succeeded.
        res = CreativeInfoManager.wrapInputStream("com.heyzap", urlString, res, headers);

        if (urlConnection instanceof HttpURLConnection) {
            if (res instanceof SafeDKNetworkInputStream) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + res);
                SafeDKNetworkInputStream action = (SafeDKNetworkInputStream) res;
                // httpUrlConnectionDisconnect below looks up and removes this entry using the same
                // connection object as the key.
                NetworkBridge.followedConnections.put((HttpURLConnection) urlConnection, action);
                action.setConnection((HttpURLConnection) urlConnection);
            }
        }
        return res;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection conn)
            throws IOException {
        Logger.d("FyberFairBidNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FyberFairBidNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");


        int res = conn.getResponseCode();
        // Non-2xx codes skip reporting. For example, 500 returns immediately, while 204 goes on to
        // open and report the body.
        if (res < 200 || res >= 300) {
            return res;
        }
        String url = conn.getURL().toString();
        Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
        InputStream is = conn.getInputStream();
        Map<String, List<String>> headers = conn.getHeaderFields();


        // The wrapped stream is not kept; the caller still receives only the status code.
        CreativeInfoManager.wrapInputStream("com.heyzap", url, is, headers);

        return res;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection conn) {
        Logger.d("FyberFairBidNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FyberFairBidNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // remove returns null for a connection that was never registered, such as one whose
            // stream was not a SafeDKNetworkInputStream, so no notification is sent. A second
            // disconnect on the same connection also finds nothing.
            SafeDKNetworkInputStream action = NetworkBridge.followedConnections.remove(conn);
            if (action != null) {
                action.onConnectionDisconnected();
            }
        } catch (Throwable th) {

        }
        // This sits outside the try, so the real disconnect happens even if the bookkeeping
        // throws.
        conn.disconnect();
    }

    /**
     * Injection for webview loading URL.
     */
    public static void webviewLoadUrl(WebView webView, String url) {
        Logger.d("FyberFairBidNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FyberFairBidNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());

        NetworkBridge.logWebviewLoadURLRequest("com.heyzap", webView, url);
        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.getAdNetworkDiscovery("com.heyzap");
        // The configuration flag decides whether the URL is reported as loaded content. A missing
        // discovery skips this check.
        if (adNetworkDiscovery != null) {
            if (adNetworkDiscovery.getConfiguration().getBoolean(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
                CreativeInfoManager.onWebViewContentLoaded(url, "com.heyzap", webView, "com.heyzap");
            }
        }
        SafeDKWebAppInterface.onWebViewLoad("com.heyzap", webView, url);
        webView.loadUrl(url);
    }

    /**
     * Reports exactly as the single-argument overload does. The extra headers are not reported and
     * go only to the real load.
     */
    public static void webviewLoadUrl(WebView webView, String url, Map<String, String> additionalHttpHeaders){
        Logger.d("FyberFairBidNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/FyberFairBidNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;Ljava/util/Map;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());

        NetworkBridge.logWebviewLoadURLRequest("com.heyzap", webView, url);
        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.getAdNetworkDiscovery("com.heyzap");
        if (adNetworkDiscovery != null) {
            if (adNetworkDiscovery.getConfiguration().getBoolean(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
                CreativeInfoManager.onWebViewContentLoaded(url, "com.heyzap", webView, "com.heyzap");
            }
        }
        SafeDKWebAppInterface.onWebViewLoad("com.heyzap", webView, url);
        // The real load happens last, with the caller's headers passed through unchanged.
        webView.loadUrl(url, additionalHttpHeaders);
    }


}
