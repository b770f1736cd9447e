/*
 * Stand-in for AppLovin's SDK utilities (older SDKs; AppLovin 13.1.0, the only version served, no
 * longer holds this class): a_2 is told when an activity that the SDK started is created.
 */
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public final class b {
    private b() {
    }

    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
