/*
 * Stand-in for MoEngage's CoreInstanceProvider (not served by Maven Central): e gives the
 * controller of an SDK instance, one per app id.
 */
package com.moengage.core.internal;

import com.moengage.core.internal.model.SdkInstance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CoreInstanceProvider {
    private static final Map<String, CoreController> controllers = new ConcurrentHashMap<>();

    private CoreInstanceProvider() {
    }

    public static CoreController e(SdkInstance sdkInstance) {
        return controllers.computeIfAbsent(sdkInstance.appId, id -> new CoreController(sdkInstance));
    }
}
