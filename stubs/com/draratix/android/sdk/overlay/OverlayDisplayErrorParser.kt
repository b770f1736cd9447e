/*
 * Stand-in for the ad SDK's OverlayDisplayErrorParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the DisplayError message's fields to.
 */
package com.draratix.android.sdk.overlay

internal object OverlayDisplayErrorParser : (String, String) -> OverlayEvent {
    override fun invoke(identifier: String, errorMessage: String): OverlayEvent =
        OverlayEvent.DisplayError(identifier, errorMessage)
}
