package pch.apps.libraries.utils.time;

import java.util.TimeZone;

/**
 * The time zones the app reads its dates in. The server, the daily draws and the midnight resets
 * keep New York time; the several names are the ones the callers use for that one zone.
 */
public final class TimeConstants {

    public static final TimeZone SERVER_TIMEZONE = TimeZone.getTimeZone("America/New_York");
    public static final TimeZone SERVER_TIME_ZONE = SERVER_TIMEZONE;
    public static final TimeZone OUR_TIME_ZONE = SERVER_TIMEZONE;
    public static final TimeZone DEFAULT_TIMEZONE = SERVER_TIMEZONE;
    public static final TimeZone timeZone = SERVER_TIMEZONE;

    /** Prize dates are shown in Los Angeles time. */
    public static final TimeZone LOS_ANGELES = TimeZone.getTimeZone("America/Los_Angeles");

    private TimeConstants() {
    }
}
