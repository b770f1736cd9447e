/*
 * Stand-in for MoEngage's UserAttributeHandler (not served by Maven Central): a, b, c and e track one
 * user attribute for an SDK instance; nothing is sent here, so the attribute is logged.
 */
package com.moengage.core.internal.data.userattributes;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.Attribute;
import com.moengage.core.internal.model.SdkInstance;

public final class UserAttributeHandler {
    private final SdkInstance sdkInstance;

    public UserAttributeHandler(SdkInstance sdkInstance) {
        this.sdkInstance = sdkInstance;
    }

    public void a(Context context, Attribute attribute) {
        Log.d("MoEngage", sdkInstance.appId + ": attribute a " + attribute.name);
    }

    public void b(Context context, Attribute attribute) {
        Log.d("MoEngage", sdkInstance.appId + ": attribute b " + attribute.name);
    }

    public void c(Context context, Attribute attribute) {
        Log.d("MoEngage", sdkInstance.appId + ": attribute c " + attribute.name);
    }

    public void e(Context context, Attribute attribute) {
        Log.d("MoEngage", sdkInstance.appId + ": attribute e " + attribute.name);
    }
}
