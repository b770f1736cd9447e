/*
 * Stand-in for the ad SDK's OverlayAppJsParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the AppJsEvent message's fields to.
 */
package com.draratix.android.sdk.overlay

internal object OverlayAppJsParser : (String, String, String) -> OverlayEvent {
    override fun invoke(identifier: String, method: String, body: String): OverlayEvent =
        OverlayEvent.AppJsEvent(identifier, method, body)
}
