/*
 * Stand-in for Unity Ads' CronetInitializer (the SDK is not served by Maven Central): a is told
 * that the Cronet provider's install task, started at the time given, has completed. Cronet is not
 * installed here, so nothing waits for it.
 */
package com.unity3d.services.core.network.core;

import com.google.android.gms.tasks.Task;

public class CronetInitializer {

    public static void a(CronetInitializer initializer, long startTime, Task<?> task) {
    }
}
