/*
 * Passes the clock's finish event to the tournament timer observer, and ignores the event when no
 * observer was given.
 */
package pch.apps.libraries.slotcommons.home

import pch.apps.libraries.ui.widgets.clock_countdown.SimpleOnClockTimerListener

class TimerObserverListener(private val observer: TournamentTimerView.TimerObserver?) : SimpleOnClockTimerListener() {
    override fun onTimerFinished() {
        observer?.onTimerFinished()
    }
}
