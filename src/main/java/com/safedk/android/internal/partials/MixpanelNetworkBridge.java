/*
 * Replaces URLConnection and HttpURLConnection calls made in code tagged as com.mixpanel. Each
 * method logs the call and passes streams to CreativeInfoManager under that package name and the
 * connection URL. When the wrapper returns a SafeDKNetworkInputStream, it is stored in the shared
 * NetworkBridge.followedConnections map and linked to its connection. httpUrlConnectionDisconnect
 * takes that entry out and notifies the stream before the real disconnect.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKNetworkInputStream;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class MixpanelNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("MixpanelNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MixpanelNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        // The URL and the response headers are read before the stream is opened, and both go with
        // it into wrapInputStream.
        String referrer = targetInstance.getURL().toString();
        String packageName = "com.mixpanel";
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + referrer);

        Map<String, List<String>> responseHeaders = targetInstance.getHeaderFields();

        InputStream inputStream = null;
        // A failure here is logged and then rethrown to the caller.
        try {
            inputStream = targetInstance.getInputStream();
        } catch(Throwable thr) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + thr.getMessage());
            // Rethrowing a Throwable is allowed under throws IOException because Java's precise
            // rethrow sees only IOException and unchecked throwables from the try block.
            throw thr;
        }
        inputStream = CreativeInfoManager.wrapInputStream(packageName, referrer, inputStream, responseHeaders);

        // Remember the wrapped stream so it can be notified when the connection is disconnected
        if (targetInstance instanceof HttpURLConnection && inputStream instanceof SafeDKNetworkInputStream) {

            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + inputStream);

            // The two instanceof tests protect these casts, so a plain URLConnection or an
            // unwrapped stream is returned without tracking. The map entry and setConnection link
            // the connection and the stream in both directions.
            SafeDKNetworkInputStream sdkInputStream = (SafeDKNetworkInputStream) inputStream;
            HttpURLConnection conn = (HttpURLConnection) targetInstance;
            NetworkBridge.followedConnections.put(conn, sdkInputStream);
            sdkInputStream.setConnection(conn);
        }

        return inputStream;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("MixpanelNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MixpanelNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        // The stream is opened first, so a failure here reaches the caller before the URL is read
        // or logged.
        OutputStream outputStream = targetInstance.getOutputStream();
        String url = targetInstance.getURL().toString();
        Logger.d("SafeDKNetwork", "urlConnectionGetOutputStream url=" + url);

        return CreativeInfoManager.wrapOutputStream("com.mixpanel", url, outputStream);
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("MixpanelNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MixpanelNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        int responseCode = targetInstance.getResponseCode();
        // Only codes from 200 to 299 lead to wrapping: 200 or 204 opens and wraps the input
        // stream, while 304 or 404 returns the code with no stream opened here.
        if ((responseCode >= 200) && (responseCode < 300)) {
            String url = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            CreativeInfoManager.wrapInputStream("com.mixpanel", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }
        return responseCode;
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("MixpanelNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/MixpanelNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        try {
            Logger.d("SafeDKNetwork", "httpUrlConnectionDisconnect");
            // Removing the entry before disconnecting means the map no longer holds the
            // connection. A connection that was never tracked gives null, and nothing is notified.
            SafeDKNetworkInputStream stream = NetworkBridge.followedConnections.remove(targetInstance);
            if (stream != null) {
                stream.onConnectionDisconnected();
            }
        } catch (Throwable ignore) {
        }
        // Any throwable from the tracking step is swallowed above, so the real disconnect still
        // runs.
        targetInstance.disconnect();
    }
}
