/*
 * Stand-in for ironSource's LevelPlayNativeAd (not served by Maven Central): f takes a loaded
 * native ad's data (here: logs it); e and c are the two ad events that the app's
 * nativead.NativeAdRunnable posts with the ad's info (no listener here: logged).
 */
package com.ironsource.mediationsdk.ads.nativead;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void f(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder, AdInfo adInfo) {
        Log.d("IronSource", "native ad loaded");
    }

    public static void e(LevelPlayNativeAd ad, AdInfo adInfo) {
        Log.d("IronSource", "native ad event e");
    }

    public static void c(LevelPlayNativeAd ad, AdInfo adInfo) {
        Log.d("IronSource", "native ad event c");
    }
}
