/*
 * Checks whether the current time falls within two minutes either side of a given instant. All
 * calendars use one fixed time zone, and the current time and both bounds are logged through
 * Timber.
 */
package pch.apps.pchsweeps.persistence.cache

import java.util.Calendar

import pch.apps.libraries.utils.time.TimeConstants

import timber.log.Timber

internal object CacheUtils {

  enum class CacheValidationType {
    VALID,
    INVALID,
    DISABLED,
    IGNORE
  }

  /**
   * Returns true when the current time lies within two minutes before or after [timeInMillis].
   */
  @JvmStatic
  fun isWithinValidityWindow(timeInMillis: Long): Boolean {
    val expirationCalendar = Calendar.getInstance(TimeConstants.OUR_TIME_ZONE)
    expirationCalendar.timeInMillis = timeInMillis

    val currentCalendar = Calendar.getInstance(TimeConstants.OUR_TIME_ZONE)

    Timber.d("Current Calendar time: ${currentCalendar[Calendar.HOUR]} hr, ${currentCalendar[Calendar.MINUTE]}")

    // Clone the calendar so that adding minutes shifts a copy; otherwise both bounds would move
    // the one shared expiration calendar.
    val lowerCalendar = expirationCalendar.clone() as Calendar
    lowerCalendar.add(Calendar.MINUTE, -2)
    Timber.d("Lower Calendar time: ${lowerCalendar[Calendar.HOUR]} hr, ${lowerCalendar[Calendar.MINUTE]}")

    val higherCalendar = expirationCalendar.clone() as Calendar
    higherCalendar.add(Calendar.MINUTE, 2)
    Timber.d("Higher Calendar time: ${higherCalendar[Calendar.HOUR]} hr, ${higherCalendar[Calendar.MINUTE]}")

    // Both bounds are inclusive. For an instant of 10:00, times from 09:58 to 10:02 return true,
    // and 10:03 returns false.
    return !currentCalendar.before(lowerCalendar) && !currentCalendar.after(higherCalendar)
  }
}
