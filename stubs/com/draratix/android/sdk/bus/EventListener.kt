/*
 * Stand-in for the ad SDK's EventListener (its package holds no such file): hears the events that an
 * EventSubscription hands on.
 */
package com.draratix.android.sdk.bus

internal interface EventListener<T : Event2> {
    fun onEvent(event: T)
}
