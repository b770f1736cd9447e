/*
 * Stand-in for MoEngage's FcmController (not served by Maven Central): a takes a push token and
 * who registered it (here: logs it).
 */
package com.moengage.firebase.internal;

import android.content.Context;
import android.util.Log;

public final class FcmController {
    public static void a(Context context, FcmController controller, String token, String registeredBy) {
        Log.d("MoEngage", "push token registered by " + registeredBy);
    }
}
