/*
 * Stand-in for Firebase Crashlytics' CrashlyticsReport (its internal model; Crashlytics is not in
 * the build, see FirebaseCrashlytics): one crash report as it is sent.
 */
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {
}
