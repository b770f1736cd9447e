package pch.apps.pchsweeps.services.timer

import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent

interface EventsTimerManager {
    /**
     * One timer client; onEvent should return quickly.
     */
    interface TimeEventObserver {
        /**
         * Event to report for this timer
         */
        val event : TimeEvent
        /**
         * Description to report for this timer
         */
        val description : String
        /**
         * Event triggered by the timer (expected to be quick :)
         */
        fun onEvent()
    }

    /**
     * Add a new event observer and schedule the associated timed events
     */
    fun registerObserver(observer: TimeEventObserver)

    /**
     * Remove an existing event observer and clean up the associated timed events (if any)
     */
    fun unregisterObserver(observer: TimeEventObserver)

    /**
     * Manually schedule a specific event in a given amount of milliseconds
     */
    fun schedule(event: TimeEvent, millis: Long)
}
