package com.draratix.android.sdk.calendar

/**
 * Accepts -31 to 31, excluding 0. Negative values count back from the end of the month, as RRULE
 * BYMONTHDAY defines.
 */
class DayOfMonthFormatter(val parser: CalendarEventParser) : (Short) -> String {
    override fun invoke(short: Short): String {
        return when (short) {
            in (-31..31) -> when (short.toInt()) {
                0 -> throw IllegalArgumentException("invalid day of the month: $short")
                else -> short.toString()
            }
            else -> throw IllegalArgumentException("invalid day of the month: $short")
        }
    }
}
