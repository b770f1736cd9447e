/*
 * Stand-in for MoEngage's UpdateCampaignState (not served by Maven Central): a records a
 * campaign's new state (here: logs it).
 */
package com.moengage.inapp.internal.tasks;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inapp.internal.model.enums.StateUpdateType;

public final class UpdateCampaignState {
    private final SdkInstance sdkInstance;
    private final StateUpdateType updateType;
    private final String campaignId;

    public UpdateCampaignState(Context context, SdkInstance sdkInstance, StateUpdateType updateType, String campaignId) {
        this.sdkInstance = sdkInstance;
        this.updateType = updateType;
        this.campaignId = campaignId;
    }

    public void a() {
        Log.d("MoEngage", sdkInstance.appId + ": campaign " + campaignId + " " + updateType);
    }
}
