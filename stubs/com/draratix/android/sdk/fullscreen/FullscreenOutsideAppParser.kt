/*
 * Stand-in for the ad SDK's FullscreenOutsideAppParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the OpenOutsideApplication message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenOutsideAppParser : (String, String) -> FullscreenEvent {
    override fun invoke(identifier: String, url: String): FullscreenEvent =
        FullscreenEvent.OpenOutsideApplication(identifier, url)
}
