/*
 * Stand-in for SafeDK's network stream (not served by Maven Central): the bridges wrap an SDK's
 * HTTP response stream in it, remember it by connection, give it the connection, and tell it when
 * the connection is disconnected. It reads through to the wrapped stream.
 */
package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class SafeDKNetworkInputStream extends FilterInputStream {
    private final String packageName;
    private final String url;
    private HttpURLConnection connection;
    private boolean disconnected;

    public SafeDKNetworkInputStream(String packageName, String url, InputStream in) {
        super(in);
        this.packageName = packageName;
        this.url = url;
    }

    public void setConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void onConnectionDisconnected() {
        disconnected = true;
        connection = null;
    }
}
