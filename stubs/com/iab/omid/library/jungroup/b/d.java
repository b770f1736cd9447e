/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * watches the system settings (the device volume) while sessions are active; a is its context.
 */
package com.iab.omid.library.jungroup.b;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

public final class d extends ContentObserver {
    public final Context a;

    public d(Context context) {
        super(new Handler(Looper.getMainLooper()));
        this.a = context;
    }
}
