/*
 * Holds countdown settings with a given duration; each read of timerListener builds a new listener
 * that passes the finish event to the observer, which may be null.
 */
package pch.apps.libraries.slotcommons.home

import pch.apps.libraries.ui.widgets.clock_countdown.ClockCountdown
import pch.apps.libraries.ui.widgets.clock_countdown.SimpleClockCountdownConfiguration

class TimerCountdownConfiguration(
        override val durationMillis: Long,
        private val observer: TournamentTimerView.TimerObserver?
): SimpleClockCountdownConfiguration() {
    override val timerListener: ClockCountdown.OnClockTimerListener get() {
        return TimerObserverListener(observer)
    }
}
