/*
 * Stand-in for MoEngage's CoreController (not served by Maven Central): an instance's controller.
 * h reports the app's install or update, b signs the user out; each is logged under the tag
 * "MoEngage" (nothing is sent).
 */
package com.moengage.core.internal;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.SdkInstance;
import com.moengage.core.model.AppStatus;

public final class CoreController {
    private final SdkInstance sdkInstance;

    CoreController(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void h(Context context, AppStatus status) {
        Log.d("MoEngage", sdkInstance.appId + ": app status " + status);
    }

    public void b(Context context) {
        Log.d("MoEngage", sdkInstance.appId + ": user signed out");
    }

    public final com.moengage.core.internal.lifecycle.ApplicationLifecycleHandler c = new com.moengage.core.internal.lifecycle.ApplicationLifecycleHandler();
}
