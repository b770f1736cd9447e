/*
 * Stand-in for MoEngage's InAppBuilder.kt (not served by Maven Central): a looks up the
 * self-handled in-app due on an event, c the one due now; no campaigns are fetched here, so the
 * listener gets null.
 */
package com.moengage.inapp.internal;

import android.content.Context;

import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.inapp.listeners.SelfHandledAvailableListener;

public final class InAppBuilderKt {
    private InAppBuilderKt() {
    }

    public static void a(Context context, SdkInstance sdkInstance, Event event, SelfHandledAvailableListener listener) {
        listener.onSelfHandledAvailable(null);
    }

    public static void c(Context context, SdkInstance sdkInstance, SelfHandledAvailableListener listener) {
        listener.onSelfHandledAvailable(null);
    }
}
