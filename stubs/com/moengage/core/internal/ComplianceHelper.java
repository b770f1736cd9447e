/*
 * Stand-in for MoEngage's ComplianceHelper (not served by Maven Central): a applies a compliance
 * choice (a ComplianceType) to the SDK's data; nothing is stored here, so the choice is logged.
 */
package com.moengage.core.internal;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.ComplianceType;

public final class ComplianceHelper {

    public static void a(ComplianceHelper helper, Context context, ComplianceType type) {
        Log.d("MoEngage", "compliance " + type);
    }
}
