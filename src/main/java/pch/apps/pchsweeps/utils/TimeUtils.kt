/*
 * Date and Calendar helpers for server and ISO timestamps. Each method builds its own
 * SimpleDateFormat or Calendar per call, so no formatter state is shared between callers. The
 * parse methods log a ParseException and return null, and parseDateOrNow turns that null, or a
 * null input, into the current time.
 */
package pch.apps.pchsweeps.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import pch.apps.libraries.utils.time.TimeConstants
import timber.log.Timber

object TimeUtils {

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" as wall-clock time in the server zone, so the same text gives a
     * different instant than parsing it in the device zone.
     */
    fun parseServerDate(dateS: String): Date? {
        val date: Date
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            dateFormat.timeZone = TimeConstants.SERVER_TIMEZONE
            date = dateFormat.parse(dateS)

            date
        } catch (e: ParseException) {
            Timber.e("There was an error while parsing the date!")
            null
        }

    }

    fun parseIsoDate(dateS: String): Date? {
        val date: Date
        return try {
            // Z requires a numeric offset such as +0100 in the text, and the parsed offset decides
            // the instant; the default zone set below applies only when no offset is parsed.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            dateFormat.timeZone = TimeZone.getDefault()
            date = dateFormat.parse(dateS)

            date
        } catch (e: ParseException) {
            Timber.e("There was an error while parsing the date!")
            null
        }

    }

    fun formatDate(format: String, date: Date): String {
        val dateFormat = SimpleDateFormat(format, Locale.US)
        return dateFormat.format(date)
    }

    /**
     * Resets hour, minute, second and millisecond to 0.
     */
    fun getServerStartOfDay(): Calendar {
        val calendar = Calendar.getInstance(TimeConstants.SERVER_TIMEZONE)
        // The year, month and day are read in the server zone, so near midnight this can be a
        // different day than the device's local date.
        calendar.set(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                0,
                0,
                0)
        // The six-argument set leaves milliseconds alone, so they are cleared separately to make
        // the result exact to the second.
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    /**
     * Returns today's date in the server's timezone at the given time
     * @param hourOfDay 24h format value
     */
    fun getServerCalendarAt(hourOfDay: Int, minute: Int, second: Int): Calendar {
        TimeConstants.SERVER_TIMEZONE

        val calendar = Calendar.getInstance(TimeConstants.SERVER_TIMEZONE)
        calendar.set(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH],
                hourOfDay,
                minute,
                second)
        calendar.set(Calendar.MILLISECOND, 0)

        return calendar
    }

    /**
     * Returns the current time for null input or for text parseIsoDate cannot read, and otherwise
     * the parsed instant unchanged.
     */
    fun parseDateOrNow(dateS: String?): Date {
        return dateS?.run {
            val date = parseIsoDate(this)
            val calendar = Calendar.getInstance()
            calendar.time = date ?: Date()

            calendar.time

        } ?: Date()

    }
}
