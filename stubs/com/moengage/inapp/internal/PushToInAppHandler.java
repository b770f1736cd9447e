/*
 * Stand-in for MoEngage in-app's PushToInAppHandler (not served by Maven Central): shows the
 * in-app a push names; a is the SDK instance it works for.
 */
package com.moengage.inapp.internal;

import com.moengage.core.internal.model.SdkInstance;

public final class PushToInAppHandler {
    public final SdkInstance a;

    public PushToInAppHandler(SdkInstance sdkInstance) {
        this.a = sdkInstance;
    }
}
