/*
 * Stand-in for the ad SDK's FullscreenNativeBrowserParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the ShowNativeBrowser message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenNativeBrowserParser : (String, String) -> FullscreenEvent {
    override fun invoke(identifier: String, url: String): FullscreenEvent =
        FullscreenEvent.ShowNativeBrowser(identifier, url)
}
