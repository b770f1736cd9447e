/*
 * Stand-in for the ad SDK's FullscreenStorePictureParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the StorePicture message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenStorePictureParser : (String, String) -> FullscreenEvent {
    override fun invoke(identifier: String, url: String): FullscreenEvent =
        FullscreenEvent.StorePicture(identifier, url)
}
