/*
 * Stand-in for InMobi's SdkInitializationListener (the InMobi SDK is not served by Maven Central):
 * error is null when the SDK initialised.
 */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
