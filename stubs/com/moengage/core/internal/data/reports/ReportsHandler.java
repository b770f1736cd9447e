/*
 * Stand-in for MoEngage's ReportsHandler (not served by Maven Central): b, c and d batch and send
 * the tracked data of a context's SDK instance; nothing is batched or sent here, so each is logged.
 */
package com.moengage.core.internal.data.reports;

import android.content.Context;
import android.util.Log;

public final class ReportsHandler {
    public void b(Context context) {
        Log.d("MoEngage", "reports b skipped");
    }

    public void c(Context context) {
        Log.d("MoEngage", "reports c skipped");
    }

    public void d(Context context) {
        Log.d("MoEngage", "reports d skipped");
    }
}
