/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the ad events of a session (impression, loaded); the ad SDK's files only hold a reference.
 */
package com.iab.omid.library.jungroup.adsession;

public final class AdEvents {
    private AdEvents() {
    }
}
