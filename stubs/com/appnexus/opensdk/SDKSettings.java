/*
 * Stand-in for AppNexus's SDKSettings (not served by Maven Central): analytics start-up hands it
 * the advertising id, and whether ad tracking is limited, for the ad requests to carry.
 */
package com.appnexus.opensdk;

public final class SDKSettings {
    private static volatile String aaid;
    private static volatile boolean limitTrackingEnabled;

    private SDKSettings() {
    }

    public static void setAAID(String id, boolean limitTracking) {
        aaid = id;
        limitTrackingEnabled = limitTracking;
    }
}
