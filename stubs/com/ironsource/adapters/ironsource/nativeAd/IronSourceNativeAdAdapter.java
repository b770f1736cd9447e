/*
 * Stand-in for ironSource's IronSourceNativeAdAdapter (not served by Maven Central): a loads a
 * native ad for an instance (here: logs the request; no ad loads).
 */
package com.ironsource.adapters.ironsource.nativeAd;

import android.util.Log;

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;

import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener, String serverData) {
        Log.d("IronSource", "native ad requested");
    }
}
