/*
 * Stand-in for the ad SDK's BannerNativeBrowserParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the ShowNativeBrowser message's fields to.
 */
package com.draratix.android.sdk.banner

internal object BannerNativeBrowserParser : (String, String) -> BannerEvent {
    override fun invoke(identifier: String, url: String): BannerEvent =
        BannerEvent.ShowNativeBrowser(identifier, url)
}
