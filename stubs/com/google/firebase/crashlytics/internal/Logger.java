/*
 * Stand-in for Firebase Crashlytics' Logger (see FirebaseCrashlytics for why the SDK is stood in
 * for): writes to the log under the tag "FirebaseCrashlytics".
 */
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger();
    private static final String TAG = "FirebaseCrashlytics";

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text, Throwable throwable) {
        Log.d(TAG, text, throwable);
    }

    public void w(String text, Throwable throwable) {
        Log.w(TAG, text, throwable);
    }
}
