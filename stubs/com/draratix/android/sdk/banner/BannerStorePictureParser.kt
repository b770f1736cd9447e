/*
 * Stand-in for the ad SDK's BannerStorePictureParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the StorePicture message's fields to.
 */
package com.draratix.android.sdk.banner

internal object BannerStorePictureParser : (String, String) -> BannerEvent {
    override fun invoke(identifier: String, url: String): BannerEvent =
        BannerEvent.StorePicture(identifier, url)
}
