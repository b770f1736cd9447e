/*
 * Stand-in for the ad SDK's FullscreenCaptureImageParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the CaptureImage message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenCaptureImageParser : (String) -> FullscreenEvent {
    override fun invoke(identifier: String): FullscreenEvent =
        FullscreenEvent.CaptureImage(identifier)
}
