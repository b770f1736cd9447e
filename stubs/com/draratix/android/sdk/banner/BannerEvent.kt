/*
 * Stand-in for the ad SDK's BannerEvent (its package holds no such file): the events that the
 * banner topic's messages from the SDK's JavaScript turn into (BannerEventParser in bus/), each
 * carrying the placement's identifier and the fields its message names.
 */
package com.draratix.android.sdk.banner

import com.draratix.android.sdk.bus.Event2

internal sealed class BannerEvent(identifier: String) : Event2(identifier) {
    class LoadAdSuccess(identifier: String) : BannerEvent(identifier)
    class LoadAdFailure(identifier: String, val error: String) : BannerEvent(identifier)
    class AdClicked(identifier: String) : BannerEvent(identifier)
    class AdClosed(identifier: String) : BannerEvent(identifier)
    class ShowDraraTixBrowser(identifier: String, val instanceId: String) : BannerEvent(identifier)
    class ShowNativeBrowser(identifier: String, val url: String) : BannerEvent(identifier)
    class OpenOutsideApplication(identifier: String, val url: String) : BannerEvent(identifier)
    class CreateCalendarEvent(identifier: String, val data: String) : BannerEvent(identifier)
    class StorePicture(identifier: String, val url: String) : BannerEvent(identifier)
    class AppJsEvent(identifier: String, val method: String, val body: String) : BannerEvent(identifier)
    class DisplayError(identifier: String, val errorMessage: String) : BannerEvent(identifier)
}
