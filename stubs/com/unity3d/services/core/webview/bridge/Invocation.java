/*
 * Stand-in for Unity Ads' Invocation (the SDK is not served by Maven Central): one batch of calls
 * from the SDK's web view to the native side.
 */
package com.unity3d.services.core.webview.bridge;

public class Invocation {
}
