/*
 * Stand-in for the ad SDK's BannerDisplayErrorParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the DisplayError message's fields to.
 */
package com.draratix.android.sdk.banner

internal object BannerDisplayErrorParser : (String, String) -> BannerEvent {
    override fun invoke(identifier: String, errorMessage: String): BannerEvent =
        BannerEvent.DisplayError(identifier, errorMessage)
}
