/*
 * Stand-in for the ad SDK's OverlayCalendarParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the CreateCalendarEvent message's fields to.
 */
package com.draratix.android.sdk.overlay

internal object OverlayCalendarParser : (String, String) -> OverlayEvent {
    override fun invoke(identifier: String, data: String): OverlayEvent =
        OverlayEvent.CreateCalendarEvent(identifier, data)
}
