package pch.apps.libraries.ui.widgets.clock_countdown

/**
 * Base configuration for a [ClockCountdown] element.
 */
interface ClockCountDownConfiguration {

    /**
     * The initial timer length to be started (milliseconds)
     */
    val durationMillis: Long

    /**
     * The times the timer can set off a notification when entering one of these alert times (milliseconds)
     */
    val alertTimes: List<Long>

    /**
     * A listener to accompany the [ClockCountdown]
     */
    val timerListener: ClockCountdown.OnClockTimerListener
}
