/*
 * Stand-in for SafeDK's CreativeInfoManager (not served by Maven Central): the bridges hand it the
 * streams, files, videos and WebView loads of each SDK. It wraps response streams in a
 * SafeDKNetworkInputStream (so that the bridges can follow the connection), hands output streams
 * back as they are, logs the loads, and keeps one AdNetworkDiscovery per network registered with
 * it (none unless registered).
 */
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebView;
import android.widget.VideoView;

import com.safedk.android.internal.SafeDKNetworkInputStream;
import com.safedk.android.utils.Logger;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CreativeInfoManager {
    private static final Map<String, AdNetworkDiscovery> DISCOVERIES = new ConcurrentHashMap<>();

    private CreativeInfoManager() {
    }

    public static void register(AdNetworkDiscovery discovery) {
        DISCOVERIES.put(discovery.getPackageName(), discovery);
    }

    public static AdNetworkDiscovery getAdNetworkDiscovery(String packageName) {
        return DISCOVERIES.get(packageName);
    }

    public static InputStream wrapInputStream(String packageName, String url, InputStream in,
            Map<String, List<String>> headers) {
        if (in == null || in instanceof SafeDKNetworkInputStream) return in;
        return new SafeDKNetworkInputStream(packageName, url, in);
    }

    public static OutputStream wrapOutputStream(String packageName, String url, OutputStream out) {
        return out;
    }

    public static FileOutputStream wrapFileOutputStream(String packageName, String path, FileOutputStream out) {
        return out;
    }

    public static void onVideoViewPlay(String packageName, VideoView videoView) {
        Logger.d("CreativeInfoManager", packageName + " plays video in " + videoView);
    }

    public static void onWebViewContentLoaded(String urlOrBaseUrl, String packageOrData, WebView webView, String packageName) {
        Logger.d("CreativeInfoManager", packageName + " content loaded in " + webView + ": " + urlOrBaseUrl);
    }
}
