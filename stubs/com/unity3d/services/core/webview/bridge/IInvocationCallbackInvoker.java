/*
 * Stand-in for Unity Ads' IInvocationCallbackInvoker (the SDK is not served by Maven Central): sends
 * an invocation's results back to the web view.
 */
package com.unity3d.services.core.webview.bridge;

public interface IInvocationCallbackInvoker {
    void invokeCallback(Invocation invocation);
}
