/*
 * Stand-in for Unity Ads' IUnityAdsTokenListener (the SDK is not served by Maven Central): hears
 * the bidding token, or null when the SDK has none.
 */
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
