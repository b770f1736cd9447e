/*
 * Stand-in for MoEngage's OnLogoutCompleteListener (not served by Maven Central): told when a
 * sign-out has completed.
 */
package com.moengage.core.listeners;

import com.moengage.core.model.LogoutData;

public interface OnLogoutCompleteListener {
    void logoutComplete(LogoutData logoutData);
}
