/*
 * Stand-in for MoEngage's PermissionActivity (not served by Maven Central): asks for the
 * notification permission; d5 takes the answer (null when none came) and closes the activity.
 */
package com.moengage.pushbase.internal.activity;

import android.app.Activity;
import android.util.Log;

public class PermissionActivity extends Activity {
    public static void d5(PermissionActivity activity, Boolean granted) {
        Log.d("MoEngage", "notification permission granted: " + granted);
        activity.finish();
    }
}
