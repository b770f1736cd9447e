/*
 * Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer:lvl), which the app
 * doesn't ship. On a device the SDK's licence call into the missing module fails and the SDK catches
 * that; the JVM instead fails to load the SDK class that names the module's listener, outside that
 * catch, on the first logged event. This gives the listener type, and the call fails as it does
 * without the module.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        throw new NoClassDefFoundError("com/appsflyer/lvl/AppsFlyerLVL: the licence module isn't in the app");
    }
}
