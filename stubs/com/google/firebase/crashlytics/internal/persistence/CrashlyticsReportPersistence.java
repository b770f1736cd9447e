/*
 * Stand-in for Firebase Crashlytics' report persistence (firebase-crashlytics is not in the build,
 * and there the charset is private to the class): only the UTF-8 charset that the event-file filter
 * (app.reports.filter.EventFileFilter) reads.
 */
package com.google.firebase.crashlytics.internal.persistence;

import java.nio.charset.Charset;

public final class CrashlyticsReportPersistence {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    private CrashlyticsReportPersistence() {
    }
}
