/*
 * Stand-in for Firebase Crashlytics' CrashlyticsRegistrar (see FirebaseCrashlytics beside it for
 * why the SDK is stood in for): buildCrashlytics gives the Crashlytics instance.
 */
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

public class CrashlyticsRegistrar {
    public FirebaseCrashlytics buildCrashlytics(ComponentContainer container) {
        return FirebaseCrashlytics.getInstance();
    }
}
