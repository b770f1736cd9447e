/*
 * Replaces URLConnection input-stream calls and HttpURLConnection response-code calls made in code
 * tagged as org.spongycastle. Each method logs the call and hands streams and headers to
 * CreativeInfoManager under that package and the connection URL. A wrapped stream of type
 * SafeDKNetworkInputStream is added to the shared NetworkBridge.followedConnections map. This
 * class has no disconnect method and never removes entries from that map.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.SafeDKNetworkInputStream;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class SpongyCastleNetworkBridge {

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("SpongyCastleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SpongyCastleNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        String referrer = targetInstance.getURL().toString();
        String packageName = "org.spongycastle";
        Logger.d("SafeDKNetwork", "urlConnectionGetInputStream : " + referrer);

        // The headers are fetched before the stream is opened and passed with it to the wrapper.
        Map<String, List<String>> responseHeaders = targetInstance.getHeaderFields();

        InputStream inputStream = null;
        // Errors opening the stream are logged; I/O errors are passed on to the caller.
        try {
            inputStream = targetInstance.getInputStream();
        } catch(Throwable thr) {
            Logger.d("SafeDKNetwork", "Exception in urlConnectionGetInputStream : " + thr.getMessage());
            // Only IOException is rethrown. Any other throwable is logged and dropped, which
            // leaves inputStream null when it reaches wrapInputStream.
            if (thr instanceof IOException) {
                throw (IOException) thr;
            }
        }
        inputStream = CreativeInfoManager.wrapInputStream(packageName, referrer, inputStream, responseHeaders);

        // Remember the wrapped stream so it can be notified when the connection is disconnected
        if (targetInstance instanceof HttpURLConnection && inputStream instanceof SafeDKNetworkInputStream) {

            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + inputStream);

            // The instanceof tests protect this cast, so a null or plain stream is returned
            // without tracking.
            SafeDKNetworkInputStream sdkInputStream = (SafeDKNetworkInputStream) inputStream;
            HttpURLConnection conn = (HttpURLConnection) targetInstance;
            NetworkBridge.followedConnections.put(conn, sdkInputStream);
            sdkInputStream.setConnection(conn);
        }

        return inputStream;
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("SpongyCastleNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/SpongyCastleNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        int responseCode = targetInstance.getResponseCode();
        // A 2xx code, such as 200, also opens and wraps the input stream. Other codes return
        // without opening it.
        if ((responseCode >= 200) && (responseCode < 300)) {
            String url = targetInstance.getURL().toString();
            Logger.d("SafeDKNetwork", "httpUrlConnectionGetResponseCode url=" + url);
            CreativeInfoManager.wrapInputStream("org.spongycastle", url, targetInstance.getInputStream(), targetInstance.getHeaderFields());
        }
        return responseCode;
    }
}
