/*
 * Stand-in for MoEngage's LogoutHandler (not served by Maven Central): a tells a listener that the
 * sign-out has completed.
 */
package com.moengage.core.internal;

import com.moengage.core.listeners.OnLogoutCompleteListener;
import com.moengage.core.model.LogoutData;

public final class LogoutHandler {

    public static void a(OnLogoutCompleteListener listener, LogoutData data, LogoutHandler handler) {
        listener.logoutComplete(data);
    }
}
