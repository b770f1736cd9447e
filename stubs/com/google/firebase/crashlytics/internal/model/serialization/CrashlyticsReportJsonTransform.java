/*
 * Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform (its internal model; Crashlytics
 * is not in the build, see FirebaseCrashlytics): the JSON encoder of reports. The stand-in report
 * has no fields, so a report is written as {}.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public class CrashlyticsReportJsonTransform {
    public static final DataEncoder CRASHLYTICS_REPORT_JSON_ENCODER = new JsonDataEncoderBuilder()
            .registerEncoder(CrashlyticsReport.class, (ObjectEncoder<CrashlyticsReport>) (report, context) -> { })
            .ignoreNullValues(true)
            .build();
}
