/*
 * Adapts a lambda to TimeEventObserver. onEvent runs the callback directly on the calling thread.
 */
package pch.apps.pchsweeps.services.timer

import pch.apps.pchsweeps.mvp.domain.services.timer.model.TimeEvent

class TimeEventObserverImpl(
        override val event: TimeEvent,
        override val description: String,
        private val onEventCallback: () -> Unit
) : EventsTimerManager.TimeEventObserver {

    override fun onEvent() {
        this.onEventCallback()
    }
}
