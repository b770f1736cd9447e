/*
 * Stand-in for MoEngage's InAppController (not served by Maven Central): a tells a lifecycle
 * listener that an in-app was shown or dismissed.
 */
package com.moengage.inapp.internal;

import com.moengage.inapp.internal.model.enums.LifecycleType;
import com.moengage.inapp.listeners.InAppLifeCycleListener;
import com.moengage.inapp.model.InAppData;

public final class InAppController {
    public static void a(LifecycleType type, InAppLifeCycleListener listener, InAppData data, InAppController controller) {
        if (type == LifecycleType.SHOWN) {
            listener.onShown(data);
        } else {
            listener.onDismiss(data);
        }
    }
}
