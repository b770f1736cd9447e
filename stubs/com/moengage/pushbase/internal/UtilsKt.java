/*
 * Stand-in for MoEngage push-base's internal UtilsKt (not served by Maven Central): a tells the
 * listeners of a push service of a new token; no push service runs here, so the token's service,
 * the token and the listeners' count are logged.
 */
package com.moengage.pushbase.internal;

import android.util.Log;

import com.moengage.pushbase.model.PushService;

import java.util.Set;

public final class UtilsKt {
    private UtilsKt() {
    }

    public static void a(PushService service, String token, Set<String> listeners) {
        Log.d("MoEngage", service + " token " + token + " for " + listeners.size() + " listener(s)");
    }
}
