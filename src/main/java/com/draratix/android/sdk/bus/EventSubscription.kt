/*
 * Delivers events from a shared flow to one listener, in a coroutine launched in the given scope;
 * an event with a blank identifier reaches every subscriber, other events only the one with an
 * equal identifier.
 */
package com.draratix.android.sdk.bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class EventSubscription<T : Event2>(
    private val flow: SharedFlow<T>,
    private val scope: CoroutineScope
) : EventSubscriber<T>, CoroutineScope by scope {

    private var job: Job? = null

    override fun subscribe(eventListener: EventListener<T>, identifier: String?) {
        job = launch {
            flow.collect {
                // With a null identifier, only blank-identifier events pass.
                if (it.identifier.isBlank() || it.identifier == identifier) {
                    eventListener.onEvent(it)
                }
            }
        }
    }

    override fun unsubscribe() {
        job?.cancel()
        job = null
    }
}
