/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the measurement that runs while any session is active: a(Context) starts it when the first
 * session starts (the global state set, the settings watched through d); the session's finish
 * stops it.
 */
package com.iab.omid.library.jungroup.b;

import android.content.Context;
import android.provider.Settings;

public final class g {
    private static final g INSTANCE = new g();

    public d d;

    private g() {
    }

    public static g a() {
        return INSTANCE;
    }

    public void a(Context context) {
        Context app = context == null ? null : context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        b.d.a = true;
        b.d.b_3 = true;
        if (app != null) {
            d = new d(app);
            app.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, d);
        }
    }
}
