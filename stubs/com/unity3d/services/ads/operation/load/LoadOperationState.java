/*
 * Stand-in for Unity Ads' LoadOperationState (the SDK is not served by Maven Central): one load of
 * a placement and its listener. The posted callbacks report to the listener: a (the ad loaded) and
 * b (the load failed, with its error and message).
 */
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class LoadOperationState {
    public final String placementId;
    public final IUnityAdsLoadListener listener;

    public LoadOperationState(String placementId, IUnityAdsLoadListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void a(LoadOperationState state) {
        if (state.listener != null) {
            state.listener.onUnityAdsAdLoaded(state.placementId);
        }
    }

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        if (state.listener != null) {
            state.listener.onUnityAdsFailedToLoad(state.placementId, error, message);
        }
    }
}
