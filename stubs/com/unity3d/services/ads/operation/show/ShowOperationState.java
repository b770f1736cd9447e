/*
 * Stand-in for Unity Ads' ShowOperationState (the SDK is not served by Maven Central): one show of
 * a placement and its listener. The posted callbacks report to the listener: b (the show started,
 * for the placement given), c (the ad was clicked) and d (the show failed, with its error and
 * message).
 */
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public final String placementId;
    public final IUnityAdsShowListener listener;

    public ShowOperationState(String placementId, IUnityAdsShowListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void b(ShowOperationState state, String placementId) {
        if (state.listener != null) {
            state.listener.onUnityAdsShowStart(placementId);
        }
    }

    public static void c(ShowOperationState state) {
        if (state.listener != null) {
            state.listener.onUnityAdsShowClick(state.placementId);
        }
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowError error, String message) {
        if (state.listener != null) {
            state.listener.onUnityAdsShowFailure(state.placementId, error, message);
        }
    }
}
