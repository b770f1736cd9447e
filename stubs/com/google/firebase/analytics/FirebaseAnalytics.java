/*
 * Stand-in for Firebase Analytics' FirebaseAnalytics (not found on Maven Central; the real
 * one sends its events over the network). It keeps the user id that the app sets, one instance for
 * the application, and logs each change under the tag "FirebaseAnalytics".
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static volatile FirebaseAnalytics instance;

    private volatile String userId;

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
        Log.d(TAG, "user id set: " + id);
    }
}
