/*
 * Stand-in for the ad SDK's BannerAppJsParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the AppJsEvent message's fields to.
 */
package com.draratix.android.sdk.banner

internal object BannerAppJsParser : (String, String, String) -> BannerEvent {
    override fun invoke(identifier: String, method: String, body: String): BannerEvent =
        BannerEvent.AppJsEvent(identifier, method, body)
}
