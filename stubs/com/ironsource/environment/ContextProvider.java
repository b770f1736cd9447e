/*
 * Stand-in for ironSource's ContextProvider (not served by Maven Central): the one holder of the
 * application context, which the environment's data providers read.
 */
package com.ironsource.environment;

import android.content.Context;

public final class ContextProvider {
    private static final ContextProvider INSTANCE = new ContextProvider();
    private Context applicationContext;

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void updateAppContext(Context context) {
        if (context != null) applicationContext = context.getApplicationContext();
    }
}
