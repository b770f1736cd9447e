/*
 * Checks one month value for a BYMONTH list: 0 and anything above 12 throw
 * IllegalArgumentException, and other values are returned as decimal text.
 */
package com.draratix.android.sdk.calendar

class MonthOfYearFormatter(val parser: CalendarEventParser) : (Short) -> String {
    override fun invoke(short: Short): String {
        return when (short) {
            in (Short.MIN_VALUE..12) -> when (short.toInt()) {
                0 -> throw IllegalArgumentException("invalid month of the year: $short")
                else -> short.toString()
            }
            else -> throw IllegalArgumentException("invalid month of the year: $short")
        }
    }
}
