/*
 * Takes the time from System.currentTimeMillis and works out every day and midnight on calendars
 * in the server zone, so they follow that zone rather than the device's. Several methods are
 * aliases that delegate to now, getCalendar or getMillisUntilMidnight.
 */
package pch.apps.libraries.utils.time;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads the device clock and works out days and midnights in the server zone.
 */
public class MyTrueTimeImpl implements MyTrueTime {

    private final TimeZone zone = TimeConstants.SERVER_TIMEZONE;

    /** The context is the application's; the clock needs nothing from it. */
    public MyTrueTimeImpl(Context context) {
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public Date getCurrentTime() {
        return new Date(now());
    }

    @Override
    public Date getTrueTime() {
        return getCurrentTime();
    }

    @Override
    public Calendar getCalendar() {
        // A new calendar on each call, so callers may change it freely.
        Calendar calendar = Calendar.getInstance(zone);
        calendar.setTimeInMillis(now());
        return calendar;
    }

    @Override
    public Calendar getCalendarCurrentTime() {
        return getCalendar();
    }

    @Override
    public long nextMidnight() {
        Calendar calendar = getCalendar();
        // Truncates to the start of today, then adds a day; Calendar.add rolls over month and
        // year, so 23:30 on December 31 gives January 1 at 00:00.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    @Override
    public long getMillisUntilMidnight() {
        // At exactly midnight the next midnight is a full day ahead.
        return nextMidnight() - now();
    }

    @Override
    public long getTimeUntilMidnight() {
        return getMillisUntilMidnight();
    }

    @Override
    public boolean isSameDay(long timeInMillis) {
        Calendar today = getCalendar();
        Calendar other = Calendar.getInstance(zone);
        other.setTimeInMillis(timeInMillis);
        // Both calendars use the same zone, so 23:30 and 00:10 on the next day count as different
        // days.
        return today.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
