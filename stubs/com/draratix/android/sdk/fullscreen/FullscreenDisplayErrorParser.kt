/*
 * Stand-in for the ad SDK's FullscreenDisplayErrorParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the DisplayError message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenDisplayErrorParser : (String, String) -> FullscreenEvent {
    override fun invoke(identifier: String, errorMessage: String): FullscreenEvent =
        FullscreenEvent.DisplayError(identifier, errorMessage)
}
