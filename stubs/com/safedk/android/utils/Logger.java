/*
 * Stand-in for SafeDK's Logger (not served by Maven Central): the SDK's instrumented call sites
 * and bridges log one line, with or without a tag. Writes to android.util.Log at debug level.
 */
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
