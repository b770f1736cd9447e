/*
 * Stand-in for the ad SDK's EventBus2 (its package holds no such file): the bus that EventBusImpl
 * implements: one shared flow of events per topic and placement, fed by JavaScript's postUpdate.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import com.draratix.android.sdk.overlay.OverlayEvent
import com.draratix.android.sdk.webview.WebViewEvent
import kotlinx.coroutines.flow.SharedFlow

internal interface EventBus2 {
    fun bannerEvents(placementName: String): SharedFlow<BannerEvent>

    fun overlayEvents(placementName: String): SharedFlow<OverlayEvent>

    fun webViewEvents(placementName: String): SharedFlow<WebViewEvent>

    fun fullscreenEvents(placementName: String): SharedFlow<FullscreenEvent>

    fun postUpdate(topic: String, placementName: String, instanceId: String, data: String): Boolean
}
