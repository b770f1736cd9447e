package pch.apps.pchsweeps.mvp.domain.use_cases.ads

import java.util.Calendar
import java.util.Date

/**
 * Day arithmetic for the daily ad counters, in the device's time zone.
 */
object CalendarUtils {

    fun getCalendarInstance(): Calendar = Calendar.getInstance()

    /**
     * True when both dates fall on the same calendar day (same year and day of year).
     */
    fun isSameDay(first: Date, second: Date): Boolean {
        val a = getCalendarInstance().apply { time = first }
        val b = getCalendarInstance().apply { time = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
