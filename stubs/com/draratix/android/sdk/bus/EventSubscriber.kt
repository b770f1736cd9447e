/*
 * Stand-in for the ad SDK's EventSubscriber (its package holds no such file): what EventSubscription
 * implements: a listener is subscribed to a flow's events for one identifier, and unsubscribed.
 */
package com.draratix.android.sdk.bus

internal interface EventSubscriber<T : Event2> {
    fun subscribe(eventListener: EventListener<T>, identifier: String?)

    fun unsubscribe()
}
