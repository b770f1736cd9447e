/*
 * Stand-in for MoEngage's InitialisationHandler (not served by Maven Central): b finishes one
 * instance's initialisation (here: logs it).
 */
package com.moengage.core.internal.initialisation;

import android.content.Context;
import android.util.Log;

import com.moengage.core.MoEngage;
import com.moengage.core.internal.model.SdkInstance;

public final class InitialisationHandler {
    public static void b(SdkInstance sdkInstance, InitialisationHandler handler, MoEngage moEngage, Context context) {
        Log.d("MoEngage", sdkInstance.appId + ": initialised");
    }
}
