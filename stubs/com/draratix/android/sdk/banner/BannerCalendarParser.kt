/*
 * Stand-in for the ad SDK's BannerCalendarParser (its package holds no such file): the constructor that
 * the shared message parsers (EventParser in bus/) hand the CreateCalendarEvent message's fields to.
 */
package com.draratix.android.sdk.banner

internal object BannerCalendarParser : (String, String) -> BannerEvent {
    override fun invoke(identifier: String, data: String): BannerEvent =
        BannerEvent.CreateCalendarEvent(identifier, data)
}
