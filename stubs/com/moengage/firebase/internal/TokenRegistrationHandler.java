/*
 * Stand-in for MoEngage's TokenRegistrationHandler (not served by Maven Central): a receives the
 * Firebase token task's result (here: logs whether a token came).
 */
package com.moengage.firebase.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;

public final class TokenRegistrationHandler {
    private TokenRegistrationHandler() {
    }

    public static void a(Context context, Task<String> task) {
        Log.d("MoEngage", "push token fetch " + (task.isSuccessful() ? "succeeded" : "failed"));
    }
}
