/*
 * Stand-in for MoEngage's ReportsManager (not served by Maven Central): a syncs one instance's
 * reports and counts the latch down; nothing is sent here, so the sync is not marked as done. b
 * is the scheduled sync job of one kind; it is logged.
 */
package com.moengage.core.internal.data.reports;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.MoEJobParameters;
import com.moengage.core.internal.model.SdkInstance;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Ref;

public final class ReportsManager {
    private ReportsManager() {
    }

    public static void a(Ref.BooleanRef isSyncSuccess, SdkInstance sdkInstance, Context context, CountDownLatch latch) {
        Log.d("MoEngage", sdkInstance.appId + ": report sync skipped");
        latch.countDown();
    }

    public static void b(Context context, MoEJobParameters jobParameters, String syncType) {
        Log.d("MoEngage", "report sync job skipped: " + syncType);
    }
}
