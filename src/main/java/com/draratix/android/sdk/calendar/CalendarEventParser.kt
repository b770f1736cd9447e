/*
 * Turns a calendar event string into a map of event fields, converting times to epoch milliseconds
 * and building an RRULE-style recurrence string. parseEvent gets a CalendarEvent from
 * CalendarEvent.parse and reads each field. It sends the start, end and recurrence-until strings
 * through parseDate, which tries a fixed list of date patterns in UTC and stops at the first that
 * parses. Each recurrence day or month list goes to a formatter class that checks and renders one
 * value. Every check in parseEvent and in the formatters throws IllegalArgumentException, so a
 * caller gets either a finished map or an exception.
 */
package com.draratix.android.sdk.calendar

import com.draratix.android.sdk.api.data.CalendarEvent
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.utility.Result
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no instance state; parseEvent passes the instance to the formatter constructors, which
 * keep it as a property.
 */
class CalendarEventParser {
    companion object {
        @JvmField
        val dateFormats = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mmX",
            "yyyy-MM-dd'T'HH:mmZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd'T'HH:mm",
            "yyyyMMdd'T'HH:mm:ss.SSSX",
            "yyyyMMdd'T'HH:mm:ss.SSSZ",
            "yyyyMMdd'T'HH:mm:ssX",
            "yyyyMMdd'T'HH:mm:ssZ",
            "yyyyMMdd'T'HH:mmX",
            "yyyyMMdd'T'HH:mmZ",
            "yyyyMMdd'T'HH:mm:ss.SSS",
            "yyyyMMdd'T'HH:mm:ss",
            "yyyyMMdd'T'HH:mm",
            // backup formats with omitted colons
            "yyyy-MM-dd'T'HHmmss.SSSX",
            "yyyy-MM-dd'T'HHmmss.SSSZ",
            "yyyy-MM-dd'T'HHmmssX",
            "yyyy-MM-dd'T'HHmmssZ",
            "yyyy-MM-dd'T'HHmmX",
            "yyyy-MM-dd'T'HHmmZ",
            "yyyy-MM-dd'T'HHmmss.SSS",
            "yyyy-MM-dd'T'HHmmss",
            "yyyy-MM-dd'T'HHmm",
            "yyyyMMdd'T'HHmmss.SSSX",
            "yyyyMMdd'T'HHmmss.SSSZ",
            "yyyyMMdd'T'HHmmssX",
            "yyyyMMdd'T'HHmmssZ",
            "yyyyMMdd'T'HHmmX",
            "yyyyMMdd'T'HHmmZ",
            "yyyyMMdd'T'HHmmss.SSS",
            "yyyyMMdd'T'HHmmss",
            "yyyyMMdd'T'HHmm"
        )

        // Tries each known format in order and returns the first successful parse, or null.
        fun parseDate(date: String): Date? {
            // fmt records the winning pattern only for the log line below.
            var parsed: Date? = null
            var fmt: String? = null
            for (dateFormat in dateFormats) {
                try {
                    // A new formatter is built for each attempt, so no SimpleDateFormat instance
                    // is shared between calls; UTC applies to patterns without an offset, so such
                    // inputs are read as UTC.
                    val format = SimpleDateFormat(dateFormat, Locale.US)
                    format.timeZone = TimeZone.getTimeZone("UTC")
                    // A failed parse throws ParseException, which is caught below, and the loop
                    // moves on to the next pattern; a pattern the runtime rejects throws
                    // IllegalArgumentException and is skipped the same way.
                    parsed = format.parse(date) ?: continue
                    fmt = dateFormat
                    break
                } catch (e: IllegalArgumentException) {
                } catch (e: ParseException) {
                }
            }
            DraraTixLog.d(if (parsed == null) "No parser for $date" else "$date parsed with $fmt")
            return parsed
        }
    }

    /**
     * Fails with IllegalArgumentException when the event cannot be parsed, lacks a title or start,
     * has an unreadable time, or has an invalid recurrence. Times are stored as epoch milliseconds
     * under beginTime and endTime.
     */
    @Throws(IOException::class)
    fun parseEvent(calEventString: String): HashMap<String, Any> {
        return when (val result = CalendarEvent.parse(calEventString)) {
            is Result.ResultError -> {
                DraraTixLog.e("Unable to parse calendar event")
                throw IllegalArgumentException("Unable to parse calendar event")
            }

            is Result.ResultSuccess -> result.value
        }.let {
            val map = HashMap<String, Any>()
            val title = it.title
            val start = it.start
            // Both title and start are required; a missing title also throws here, before any date
            // work.
            if (title == null || start == null) {
                throw IllegalArgumentException("missing description or start fields")
            }
            map["title"] = title
            if (start.isEmpty()) {
                throw IllegalArgumentException("calendar start is null")
            }

            val startDate = parseDate(start)
            if (startDate == null) {
                throw IllegalArgumentException("calendar start time is malformed")
            }
            map["beginTime"] = startDate.time
            val end = it.end
            // End is optional and an empty end counts as absent, but a non-empty end that no
            // pattern reads aborts the whole parse.
            if (end != null && end.isNotEmpty()) {
                val endDate = parseDate(end)
                if (endDate == null) {
                    throw IllegalArgumentException("calendar end time is malformed")
                }
                map["endTime"] = endDate.time
            }
            // Location and description are copied as given, empty strings included; a null value
            // leaves the key out.
            val eventLocation = it.location
            if (eventLocation != null) {
                map["eventLocation"] = eventLocation
            }
            val eventDescription = it.description
            if (eventDescription != null) {
                map["description"] = eventDescription
            }
            val transparency = it.transparency
            if (transparency != null) {
                // Exact, case-sensitive match: only "transparent" gives 1; any other non-null
                // value gives 0.
                map["availability"] = if (transparency == "transparent") 1 else 0
            }

            // When a recurrence exists, the rrule key is always written; with a null frequency the
            // builder stays empty, so rrule is "" and until is ignored.
            val recurrenceRule = it.recurrence
            if (recurrenceRule != null) {
                val rRule = StringBuilder()
                val freq = recurrenceRule.frequency
                if (freq != null) {
                    // Zero or negative intervals become the -1 marker, which omits INTERVAL:
                    // interval 0 gives "FREQ=DAILY;", interval 3 gives "FREQ=DAILY;INTERVAL=3;".
                    val interval = when (val intToCheck = recurrenceRule.interval.toInt()) {
                        in Int.MIN_VALUE..0 -> -1
                        else -> intToCheck
                    }
                    // Frequency names match in lower case only; anything else, such as "DAILY",
                    // throws.
                    when (freq) {
                        "daily" -> {
                            rRule.append("FREQ=DAILY;")
                            if (interval != -1) {
                                rRule.append("INTERVAL=$interval;")
                            }
                        }

                        "weekly" -> {
                            rRule.append("FREQ=WEEKLY;")
                            if (interval != -1) {
                                rRule.append("INTERVAL=$interval;")
                            }
                            val days = recurrenceRule.daysInWeek
                            // Weekly rules need at least one weekday, and WeekdayFormatter throws
                            // on any value outside 0 to 6.
                            if (!days.isNotEmpty()) {
                                throw IllegalArgumentException("invalid daysInWeek")
                            }
                            if (days.isEmpty()) {
                                throw IllegalArgumentException("must have at least 1 day of the week")
                            }
                            // Uses a "," separator. For example, weekly with interval 2 and days
                            // [1, 3] gives "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE;".
                            rRule.append("BYDAY=${days.joinToString(separator = ",", transform = WeekdayFormatter(this))};")
                        }

                        "monthly" -> {
                            rRule.append("FREQ=MONTHLY;")
                            if (interval != -1) {
                                rRule.append("INTERVAL=$interval;")
                            }
                            val days = recurrenceRule.daysInMonth
                            // Monthly rules need at least one day; for days [1, -1] this part is
                            // "BYMONTHDAY=1,-1;".
                            if (!days.isNotEmpty()) {
                                throw IllegalArgumentException("invalid daysInMonth")
                            }
                            if (days.isEmpty()) {
                                throw IllegalArgumentException("must have at least 1 day of the month")
                            }
                            rRule.append("BYMONTHDAY=${days.joinToString(separator = ",", transform = DayOfMonthFormatter(this))};")
                        }

                        "yearly" -> {
                            rRule.append("FREQ=YEARLY;")
                            if (interval != -1) {
                                rRule.append("INTERVAL=$interval;")
                            }
                            // For yearly rules, BYYEARDAY and BYMONTH are both optional and each
                            // is written only when its list has entries, so months [3] with no
                            // days give "FREQ=YEARLY;BYMONTH=3;".
                            val daysInYear = recurrenceRule.daysInYear
                            if (daysInYear.isNotEmpty()) {
                                if (daysInYear.isEmpty()) {
                                    throw IllegalArgumentException("must have at least 1 day of the year")
                                }
                                rRule.append("BYYEARDAY=${daysInYear.joinToString(separator = ",", transform = DayOfYearFormatter(this))};")
                            }
                            val monthsOfYear = recurrenceRule.monthsOfYear
                            if (monthsOfYear.isNotEmpty()) {
                                if (monthsOfYear.isEmpty()) {
                                    throw IllegalArgumentException("must have at least 1 month of the year")
                                }
                                rRule.append("BYMONTH=${monthsOfYear.joinToString(separator = ",", transform = MonthOfYearFormatter(this))};")
                            }
                        }

                        else -> throw IllegalArgumentException("unsupported frequency: $freq")
                    }
                    // Until is read with parseDate and rewritten in compact UTC form with a
                    // literal Z, so a value parsed as 23:59:59 UTC ends in "T235959Z"; an
                    // unreadable value throws.
                    recurrenceRule.until?.let { until ->
                        val untilDate = parseDate(until)
                            ?: throw IllegalArgumentException("calendar recurrence expiration time is malformed")
                        // Any formatting exception is logged and turned into null, which the check
                        // below converts to IllegalArgumentException.
                        val formatted = try {
                            val draratixUtcDateFormat = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US)
                            draratixUtcDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                            draratixUtcDateFormat.format(untilDate)
                        } catch (e: Exception) {
                            DraraTixLog.e(e.message)
                            null
                        }
                        if (formatted == null) {
                            throw IllegalArgumentException("calendar recurrence expiration time is malformed")
                        }
                        rRule.append("UNTIL=$formatted;")
                    }
                }

                // Each part ends with a semicolon, so a non-empty rule always has a trailing one,
                // and parts appear in the order FREQ, INTERVAL, BY lists, UNTIL.
                map["rrule"] = rRule.toString()
            }

            map
        }
    }
}
