/*
 * Stand-in for MoEngage's ActivityLifecycleHandler (not served by Maven Central): a notes an
 * activity's start for the SDK's screen tracking; nothing is tracked here, so the activity is
 * logged.
 */
package com.moengage.core.internal.lifecycle;

import android.app.Activity;
import android.util.Log;

import com.moengage.core.internal.model.ActivityMetaData;

public final class ActivityLifecycleHandler {

    public static void a(ActivityLifecycleHandler handler, Activity activity, ActivityMetaData metaData) {
        Log.d("MoEngage", "activity started: " + activity.getClass().getName());
    }
}
