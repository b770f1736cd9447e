/*
 * Stand-in for the ad SDK's FullscreenCalendarParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the CreateCalendarEvent message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenCalendarParser : (String, String) -> FullscreenEvent {
    override fun invoke(identifier: String, data: String): FullscreenEvent =
        FullscreenEvent.CreateCalendarEvent(identifier, data)
}
