/*
 * Checks one day-of-year value for a BYYEARDAY list: it accepts -365 to 366 except 0 and returns
 * it as decimal text, and otherwise throws IllegalArgumentException.
 */
package com.draratix.android.sdk.calendar

class DayOfYearFormatter(val parser: CalendarEventParser) : (Short) -> String {
    override fun invoke(short: Short): String {
        return when (short) {
            in (-365..366) -> when (short.toInt()) {
                0 -> throw IllegalArgumentException("invalid day of the year: $short")
                else -> short.toString()
            }
            else -> throw IllegalArgumentException("invalid day of the year: $short")
        }
    }
}
