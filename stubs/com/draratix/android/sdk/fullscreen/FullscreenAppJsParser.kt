/*
 * Stand-in for the ad SDK's FullscreenAppJsParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the AppJsEvent message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenAppJsParser : (String, String, String) -> FullscreenEvent {
    override fun invoke(identifier: String, method: String, body: String): FullscreenEvent =
        FullscreenEvent.AppJsEvent(identifier, method, body)
}
