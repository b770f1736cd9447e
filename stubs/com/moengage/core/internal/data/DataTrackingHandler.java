/*
 * Stand-in for MoEngage's DataTrackingHandler (not served by Maven Central): tracks the app's
 * events; a is its SDK instance, c its event handler, whose b takes one event, and d its user
 * attribute handler. Nothing is sent here, so the event is logged.
 */
package com.moengage.core.internal.data;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.data.userattributes.UserAttributeHandler;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.model.SdkInstance;

public final class DataTrackingHandler {
    public final SdkInstance a;
    public final EventHandler c = new EventHandler();
    public final UserAttributeHandler d;

    public DataTrackingHandler(SdkInstance a) {
        this.a = a;
        this.d = new UserAttributeHandler(a);
    }

    public static final class EventHandler {
        public void b(Context context, Event event) {
            Log.d("MoEngage", "event " + event.name);
        }
    }
}
