/*
 * Stand-in for MoEngage's MoEAnalyticsHelper (not served by Maven Central): a sets the user's
 * unique id (the app hands it the analytics distinct id after a sign-out); it is logged under the
 * tag "MoEngage" (nothing is sent).
 */
package com.moengage.core.analytics;

import android.content.Context;
import android.util.Log;

public final class MoEAnalyticsHelper {
    private MoEAnalyticsHelper() {
    }

    public static void a(Context context, Object id) {
        Log.d("MoEngage", "unique id set: " + id);
    }
}
