/*
 * Stand-in for the ad SDK's OverlayStorePictureParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the StorePicture message's fields to.
 */
package com.draratix.android.sdk.overlay

internal object OverlayStorePictureParser : (String, String) -> OverlayEvent {
    override fun invoke(identifier: String, url: String): OverlayEvent =
        OverlayEvent.StorePicture(identifier, url)
}
