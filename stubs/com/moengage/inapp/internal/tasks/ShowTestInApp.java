/*
 * Stand-in for MoEngage in-app's ShowTestInApp task (not served by Maven Central): b shows the test
 * campaign of the given id; no campaigns are fetched here, so the request is logged.
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.SdkInstance;

public final class ShowTestInApp {
    private final SdkInstance sdkInstance;
    private final String campaignId;

    public ShowTestInApp(Context context, SdkInstance sdkInstance, String campaignId) {
        this.sdkInstance = sdkInstance;
        this.campaignId = campaignId;
    }

    public void b() {
        Log.d("MoEngage", sdkInstance.appId + ": test in-app " + campaignId);
    }
}
