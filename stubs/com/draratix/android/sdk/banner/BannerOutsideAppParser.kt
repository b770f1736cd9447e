/*
 * Stand-in for the ad SDK's BannerOutsideAppParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the OpenOutsideApplication message's fields to.
 */
package com.draratix.android.sdk.banner

internal object BannerOutsideAppParser : (String, String) -> BannerEvent {
    override fun invoke(identifier: String, url: String): BannerEvent =
        BannerEvent.OpenOutsideApplication(identifier, url)
}
