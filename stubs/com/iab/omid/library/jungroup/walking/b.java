/*
 * Stand-in for the Open Measurement SDK build under com.iab.omid.library.jungroup (not served):
 * the tree walker that looks at the ad views while sessions are active: g is the walker, a the
 * views it has seen, h the main thread's handler, i the handler of its repeating walk (k), null
 * while it doesn't walk.
 */
package com.iab.omid.library.jungroup.walking;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public final class b {
    public static final b g = new b();
    public static final Handler h = new Handler(Looper.getMainLooper());
    public static Handler i;
    public static final Runnable k = new Runnable() {
        @Override
        public void run() {
        }
    };

    public final List<Object> a = new ArrayList<>();

    private b() {
    }
}
