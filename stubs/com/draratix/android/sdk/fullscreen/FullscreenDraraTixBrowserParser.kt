/*
 * Stand-in for the ad SDK's FullscreenDraraTixBrowserParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the ShowDraraTixBrowser message's fields to.
 */
package com.draratix.android.sdk.fullscreen

internal object FullscreenDraraTixBrowserParser : (String, String) -> FullscreenEvent {
    override fun invoke(identifier: String, instanceId: String): FullscreenEvent =
        FullscreenEvent.ShowDraraTixBrowser(identifier, instanceId)
}
