/*
 * Stand-in for MoEngage's SelfHandledAvailableListener (not served by Maven Central); data is null
 * when no self-handled in-app is due.
 */
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.SelfHandledCampaignData;

public interface SelfHandledAvailableListener {
    void onSelfHandledAvailable(SelfHandledCampaignData data);
}
