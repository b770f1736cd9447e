/*
 * Builds an event with the bus's factory and emits it on the given flow; an Event2.InvalidEvent is
 * only logged at debug level, with its identifier, data and error, and never reaches subscribers.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.utility.DraraTixLog

import kotlinx.coroutines.flow.MutableSharedFlow

internal suspend fun <T: Event2> parseEventCoroutine(
    bus: JsEventBus<T>,
    eventIdentifier: String,
    eventData: String,
    flow: MutableSharedFlow<T>
) {
    val event = bus.factoryMethod(eventIdentifier, eventData) as T
    if (event is Event2.InvalidEvent) {
        val message =
            """
                Unknown parsing event:
                  identifier: $eventIdentifier
                  data:  $eventData
                  message:  ${event.error}
              """
        DraraTixLog.d(message)
    } else {
        flow.emit(event)
    }
}
