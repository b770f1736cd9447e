/*
 * Maps a weekday number to its two-letter RRULE code for BYDAY lists, 0 to "SU" through 6 to "SA";
 * any other value throws IllegalArgumentException.
 */
package com.draratix.android.sdk.calendar

class WeekdayFormatter(val parser: CalendarEventParser) : (Short) -> String {
    override fun invoke(short: Short): String {
        return when (short) {
            0.toShort() -> "SU"
            1.toShort() -> "MO"
            2.toShort() -> "TU"
            3.toShort() -> "WE"
            4.toShort() -> "TH"
            5.toShort() -> "FR"
            6.toShort() -> "SA"
            else -> throw IllegalArgumentException("invalid day of the week: $short")
        }
    }
}
