/*
 * Stand-in for Unity Ads' UnityAdsImplementation (the SDK is not served by Maven Central): the
 * token request that the app's posted runnable (SwitchRunnable, case 0) runs on the main thread.
 * No SDK is initialised here, so there is no bidding token: the listener hears null, as the SDK
 * answers before it has one.
 */
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    public static void a(IUnityAdsTokenListener listener) {
        if (listener != null) {
            listener.onUnityAdsTokenReady(null);
        }
    }
}
