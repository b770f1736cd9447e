/*
 * Stand-in for Unity Ads' IUnityAdsLoadListener (the SDK is not served by Maven Central): hears
 * that a placement's ad loaded or failed to load; LoadOperationState reports to it.
 */
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
