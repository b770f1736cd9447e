/*
 * Stand-in for MoEngage's LogUtil.kt (not served by Maven Central): a gives a throwable's stack
 * trace as text, or null for no throwable.
 */
package com.moengage.core.internal.logger;

import android.util.Log;

public final class LogUtilKt {
    private LogUtilKt() {
    }

    public static String a(Throwable throwable) {
        return throwable == null ? null : Log.getStackTraceString(throwable);
    }
}
