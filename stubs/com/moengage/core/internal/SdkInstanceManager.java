/*
 * Stand-in for MoEngage's SdkInstanceManager (not served by Maven Central): c is the default
 * instance, null until the SDK is initialised. Nothing initialises MoEngage here, so it stays null
 * and the app's install, update and sign-out reports to it are skipped, as they are on a device
 * where the SDK did not start.
 */
package com.moengage.core.internal;

import com.moengage.core.internal.model.SdkInstance;

public final class SdkInstanceManager {
    public static volatile SdkInstance c;

    private SdkInstanceManager() {
    }
}
