/*
 * Stand-in for MoEngage's DataTrackingHandler (not served by Maven Central): tracks the app's
 * events; c is its event handler, whose b takes one event. Nothing is sent here, so the event is
 * logged.
 */
package com.moengage.core.internal.data;

import android.content.Context;
import android.util.Log;

import com.moengage.core.internal.model.Event;

public final class DataTrackingHandler {
    public final EventHandler c = new EventHandler();

    public static final class EventHandler {
        public void b(Context context, Event event) {
            Log.d("MoEngage", "event " + event.name);
        }
    }
}
