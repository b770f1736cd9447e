/*
 * Stand-in for Unity Ads' INativeTokenGeneratorListener (the SDK is not served by Maven Central):
 * told when a native token is ready.
 */
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
