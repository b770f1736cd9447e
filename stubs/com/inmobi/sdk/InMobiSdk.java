/*
 * Stand-in for InMobi's InMobiSdk (not served by Maven Central): c initialises the SDK for an
 * account; with no SDK here, the listener is told that initialisation failed.
 */
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    private InMobiSdk() {
    }

    public static void c(SdkInitializationListener listener, String accountId, JSONObject consent, Context context) {
        if (listener != null) {
            listener.onInitializationComplete(new Error("InMobi SDK is not available"));
        }
    }
}
