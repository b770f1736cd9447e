/*
 * Replaces URLConnection, HttpURLConnection and WebView calls made in code tagged as
 * com.moe.pushlibrary. Each method logs the call and reports it to CreativeInfoManager or
 * SafeDKWebAppInterface, then performs the real call. Input streams that come back as
 * SafeDKNetworkInputStream are kept in the shared NetworkBridge.followedConnections map.
 * httpUrlConnectionDisconnect removes them and notifies the stream before disconnecting. The
 * WebView methods report each URL or data string before the WebView receives it.
 */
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

public class MoEngageNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("MoEngageNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoEngageNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        // The URL and headers are taken before the stream is opened, and both go with it into
        // wrapInputStream.
        String referrer = targetInstance.getURL().toString();
        String packageName = "com.moe.pushlibrary";
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + referrer);

        Map<String, List<String>> responseHeaders = targetInstance.getHeaderFields();

        InputStream inputStream = null;
        // A failed getInputStream is logged and rethrown to the caller.
        try {
            inputStream = targetInstance.getInputStream();
        } catch(Throwable thr) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + thr.getMessage());
            // The bare rethrow compiles under throws IOException because precise rethrow limits
            // thr to IOException and unchecked types.
            throw thr;
        }
        inputStream = CreativeInfoManager.wrapInputStream(packageName, referrer, inputStream, responseHeaders);

        // Remember the wrapped stream so it can be notified when the connection is disconnected
        if (targetInstance instanceof HttpURLConnection && inputStream instanceof SafeDKNetworkInputStream) {

            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + inputStream);

            // The instanceof tests protect these casts, so other connections or streams are
            // returned untracked. The map entry and setConnection tie the connection and the
            // stream together from both sides.
            SafeDKNetworkInputStream sdkInputStream = (SafeDKNetworkInputStream) inputStream;
            HttpURLConnection conn = (HttpURLConnection) targetInstance;
            NetworkBridge.followedConnections.put(conn, sdkInputStream);
            sdkInputStream.setConnection(conn);
        }

        return inputStream;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("MoEngageNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoEngageNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        // Opening comes first, so an IOException here escapes before the URL is read or logged.
        OutputStream outputStream = targetInstance.getOutputStream();
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);

        return CreativeInfoManager.wrapOutputStream("com.moe.pushlibrary", url, outputStream);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("MoEngageNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoEngageNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        int responseCode = targetInstance.getResponseCode();
        // Only codes from 200 to 299 trigger wrapping of the input stream. For 301 or 500 the code
        // is returned with no stream opened here.
        if ((responseCode >= 200) && (responseCode < 300)) {
            String url = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            CreativeInfoManager.wrapInputStream("com.moe.pushlibrary", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("MoEngageNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoEngageNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // Removing the entry before disconnecting drops the map's reference. An untracked
            // connection gives null and is skipped.
            SafeDKNetworkInputStream stream = NetworkBridge.followedConnections.remove(targetInstance);
            if (stream != null) {
                stream.onConnectionDisconnected();
            }
        } catch (Throwable ignore) {
        }
        // This line is reached even if tracking threw, because every Throwable above is swallowed.
        targetInstance.disconnect();
    }

    public static void webviewLoadUrl(WebView targetInstance, String url) {
        Logger.d("MoEngageNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoEngageNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        String packageName = "com.moe.pushlibrary";
        Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url + ", WebView address : " + targetInstance.toString());

        // The order is: record the request, optionally count it as loaded content, hand it to
        // SafeDKWebAppInterface, and only then load the URL.
        NetworkBridge.logWebviewLoadURLRequest(packageName, targetInstance, url);

        AdNetworkDiscovery adNetworkDiscovery = CreativeInfoManager.getAdNetworkDiscovery(packageName);
        // The load counts as loaded content only when a discovery exists for the package and its
        // configuration enables USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION. The package
        // name fills two argument slots.
        if (adNetworkDiscovery != null && adNetworkDiscovery.getConfiguration().getBooleanValue(AdNetworkConfiguration.USE_WEBVIEW_LOADURL_AS_RESOURCE_LOADED_INDICATION))
            CreativeInfoManager.onWebViewContentLoaded(url, packageName, targetInstance, packageName);

        SafeDKWebAppInterface.handleWebViewLoad("com.moe.pushlibrary", targetInstance, url);

        targetInstance.loadUrl(url);
    }

    public static void webviewLoadDataWithBaseURL(WebView targetInstance,
                                                  String baseUrl, String data,
                                                  String mimeType, String encoding,
                                                  String historyUrl) {
        Logger.d("MoEngageNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MoEngageNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        String packageName = "com.moe.pushlibrary";
        Logger.d("SafeDKNetwork", "webviewLoadDataWithBaseURL: " + baseUrl + ", WebView address : " + targetInstance.toString());

        // Unlike webviewLoadUrl, this method reports content unconditionally and passes both
        // baseUrl and the raw data.
        CreativeInfoManager.onWebViewContentLoaded(baseUrl, data, targetInstance, packageName);

        // SafeDKWebAppInterface receives the data string here, where webviewLoadUrl passes the
        // URL.
        SafeDKWebAppInterface.handleWebViewLoad("com.moe.pushlibrary", targetInstance, data);

        // mimeType, encoding and historyUrl go only to the WebView and are not reported.
        targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }
}
