/*
 * Stand-in for MoEngage push-base's PushMessageListener (not served by Maven Central): the app's
 * push handler; i handles a notification's click intent. No notification is shown here, so the
 * click is logged.
 */
package com.moengage.pushbase.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PushMessageListener {
    public final ClickHandler i = new ClickHandler();

    public static final class ClickHandler {
        public void b(Context context, Intent intent) {
            Log.d("MoEngage", "notification click " + intent);
        }
    }
}
