/*
 * Stand-in for Unity Ads' SharedInstances (the SDK is not served by Maven Central): a sends an
 * invocation's results back to the web view. No SDK web view runs here, so there is none to tell.
 */
package com.unity3d.services.core.webview.bridge;

public final class SharedInstances {
    private SharedInstances() {
    }

    public static void a(Invocation invocation) {
    }
}
