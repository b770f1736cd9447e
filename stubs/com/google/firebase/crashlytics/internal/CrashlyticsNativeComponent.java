/*
 * Stand-in for Firebase Crashlytics' CrashlyticsNativeComponent (the NDK crash reporter).
 */
package com.google.firebase.crashlytics.internal;

public interface CrashlyticsNativeComponent {
}
