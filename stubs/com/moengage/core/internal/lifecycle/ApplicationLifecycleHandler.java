/*
 * Stand-in for MoEngage's application lifecycle handler (not served by Maven Central): c notes the
 * app's install or update status; nothing is sent here, so the status is logged.
 */
package com.moengage.core.internal.lifecycle;

import android.content.Context;
import android.util.Log;

import com.moengage.core.model.AppStatus;

public final class ApplicationLifecycleHandler {

    public void c(Context context, AppStatus status) {
        Log.d("MoEngage", "app status " + status);
    }
}
