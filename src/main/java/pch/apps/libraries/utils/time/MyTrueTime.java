package pch.apps.libraries.utils.time;

import java.util.Calendar;
import java.util.Date;

/**
 * The app's clock. Days and midnights are those of {@link TimeConstants#SERVER_TIMEZONE}.
 */
public interface MyTrueTime {

    /** The current time. */
    Date getCurrentTime();

    /** The current time; the same as {@link #getCurrentTime()}. */
    Date getTrueTime();

    /** The current time in milliseconds since the epoch. */
    long now();

    /** A new calendar in the server zone set to the current time. */
    Calendar getCalendar();

    /** A new calendar in the server zone set to the current time; the same as {@link #getCalendar()}. */
    Calendar getCalendarCurrentTime();

    /** The time of the next midnight in the server zone, in milliseconds since the epoch. */
    long nextMidnight();

    /** Milliseconds from now until the next midnight in the server zone. */
    long getMillisUntilMidnight();

    /** Milliseconds from now until the next midnight in the server zone; the same as {@link #getMillisUntilMidnight()}. */
    long getTimeUntilMidnight();

    /** Whether the given time falls on today's date in the server zone. */
    boolean isSameDay(long timeInMillis);
}
