/*
 * Stand-in for the ad SDK's OverlayCaptureImageParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the CaptureImage message's fields to.
 */
package com.draratix.android.sdk.overlay

internal object OverlayCaptureImageParser : (String) -> OverlayEvent {
    override fun invoke(identifier: String): OverlayEvent =
        OverlayEvent.CaptureImage(identifier)
}
