/*
 * Stand-in for Amazon Publisher Services' APSNetworkManager (not served by Maven Central): c sets a
 * connection up to post event data (false when it can't be), a closes the streams and the
 * connection, any of which may be null.
 */
package com.amazon.aps.shared.util;

import java.io.Closeable;
import java.io.IOException;
import java.net.ProtocolException;

import javax.net.ssl.HttpsURLConnection;

public final class APSNetworkManager {
    private APSNetworkManager() {
    }

    public static boolean c(HttpsURLConnection connection, String contentType) {
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            return false;
        }
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        return true;
    }

    public static void a(Closeable input, Closeable output, HttpsURLConnection connection) {
        for (Closeable closeable : new Closeable[]{input, output}) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (connection != null) {
            connection.disconnect();
        }
    }
}
