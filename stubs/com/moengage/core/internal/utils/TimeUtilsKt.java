/*
 * Stand-in for MoEngage's TimeUtils.kt (not served by Maven Central): a gives the current time as
 * ISO-8601 text in UTC.
 */
package com.moengage.core.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeUtilsKt {
    private TimeUtilsKt() {
    }

    public static String a() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
