/*
 * Stand-in for Unity Ads' IUnityAdsInitializationListener (the SDK is not served by Maven
 * Central): hears that the SDK's initialisation finished or failed.
 */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
