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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Bridging for network calls
 */
public class AppNexusNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection urlConnection) throws IOException {
        Logger.d("AppNexusNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNexusNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");


        // The URL string and header map are captured before the body stream is opened, and both
        // are passed along with it when wrapping.
        String urlString = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + urlString);
        Map<String, List<String>> headers = urlConnection.getHeaderFields();

        InputStream res = null;
        try {
            // A failed open is logged and then rethrown to the caller.
            res = urlConnection.getInputStream();
        }catch (Throwable th)
        {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + th.getMessage());
            throw th;
        }
        // The wrapper may or may not return a SafeDKNetworkInputStream, so the type is checked
        // below before the stream is registered.
        res = CreativeInfoManager.wrapInputStream("com.appnexus", urlString, res, headers);

        // Only HTTP connections with a SafeDKNetworkInputStream stream are registered in
        // NetworkBridge.followedConnections, keyed by connection, so a later disconnect can find
        // the action.
        if (urlConnection instanceof HttpURLConnection)
        {
            if (res instanceof SafeDKNetworkInputStream)
            {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + urlConnection + " and stream: " + res);
                SafeDKNetworkInputStream action = (SafeDKNetworkInputStream)res;
                NetworkBridge.followedConnections.put((HttpURLConnection) urlConnection, action);
                // Links the stream back to its connection, the reverse of the map entry just
                // stored.
                action.setConnection((HttpURLConnection) urlConnection);
            }
        }
        return res;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection urlConnection) throws IOException {
        Logger.d("AppNexusNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNexusNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");


        // The real stream is obtained first, so a failure propagates before any logging or
        // wrapping.
        OutputStream outputStream = urlConnection.getOutputStream();
        String url = urlConnection.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);

        return CreativeInfoManager.wrapOutputStream("com.appnexus",url,outputStream);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection conn) throws IOException {
        Logger.d("AppNexusNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNexusNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");


        int res = conn.getResponseCode();
        // Only 2xx codes are reported. For example, 404 or 301 is returned at once with no
        // reporting, while 200 through 299 continue.
        if (res < 200 || res >= 300)
        {
            return res;
        }
        String url = conn.getURL().toString();
        Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
        // The body stream is opened here only to report it. The return value of wrapInputStream
        // below is not kept, so the caller receives just the status code.
        InputStream is = conn.getInputStream();
        Map<String, List<String>> headers = conn.getHeaderFields();


        CreativeInfoManager.wrapInputStream("com.appnexus", url, is, headers);

        return res;
    }

    /** Injection for webview loading URL.
     */
    public static void webviewLoadUrl(WebView webView, String url)
            {Logger.d("AppNexusNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNexusNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + webView.toString());

        // Every loadUrl call is logged to NetworkBridge, whatever the configuration.
        NetworkBridge.logWebviewLoadURLRequest("com.appnexus", webView, url);
        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.getAdNetworkDiscovery("com.appnexus");
        if (adNetworkDiscovery != null) {
            // The URL itself counts as loaded content only when the network's configuration sets
            // USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION. A null discovery skips this step.
            if (adNetworkDiscovery.getConfiguration().getBoolean(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION)) {
                CreativeInfoManager.onWebViewContentLoaded(url, "com.appnexus", webView, "com.appnexus");
            }
        }
        SafeDKWebAppInterface.onWebViewLoad("com.appnexus", webView, url);

        // The real load happens last, after all reporting has been done.
        webView.loadUrl(url);
    }

    /** Injection for webview loading data with base url
     */
    public static void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data, String mimeType, String encoding, String historyUrl)
           {Logger.d("AppNexusNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AppNexusNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + baseUrl + ", WebView address : " + webView.toString());

        // For data loads, the HTML string itself, not a URL, is what gets reported, with baseUrl
        // passed alongside it.
        CreativeInfoManager.onWebViewContentLoaded(baseUrl, data, webView, "com.appnexus");
        SafeDKWebAppInterface.onWebViewLoad("com.appnexus", webView, data);
        // All five arguments are forwarded unchanged to the real call.
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
