/*
 * Stand-in for MoEngage's InAppLifeCycleListener (not served by Maven Central).
 */
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.InAppData;

public interface InAppLifeCycleListener {
    void onShown(InAppData inAppData);

    void onDismiss(InAppData inAppData);
}
