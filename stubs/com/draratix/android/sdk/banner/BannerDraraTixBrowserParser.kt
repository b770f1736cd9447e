/*
 * Stand-in for the ad SDK's BannerDraraTixBrowserParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the ShowDraraTixBrowser message's fields to.
 */
package com.draratix.android.sdk.banner

internal object BannerDraraTixBrowserParser : (String, String) -> BannerEvent {
    override fun invoke(identifier: String, instanceId: String): BannerEvent =
        BannerEvent.ShowDraraTixBrowser(identifier, instanceId)
}
