/*
 * Routes update messages posted through the JS engine to one of four topic buses, each decoding
 * payloads with its own parser and serving per-placement SharedFlows. CoroutineScope is delegated
 * to the given scope, so routing runs in coroutines launched there. Consumers get flows from the
 * four accessors, and producers call postUpdate with a topic string that selects the bus.
 */
package com.draratix.android.sdk.bus

import com.draratix.android.sdk.annotation.RetainMethodSignature
import com.draratix.android.sdk.banner.BannerEvent
import com.draratix.android.sdk.core.js.JsInterpreter
import com.draratix.android.sdk.fullscreen.FullscreenEvent
import com.draratix.android.sdk.overlay.OverlayEvent
import com.draratix.android.sdk.utility.DraraTixLog
import com.draratix.android.sdk.webview.WebViewEvent
import com.draratix.android.sdk.webview.WebViewEventCodec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal class EventBusImpl(
    jsEngine: JsInterpreter,
    scope: CoroutineScope
) : EventBus2, CoroutineScope by scope {
    /**
     * Each bus pairs a topic string with a decoder that takes the placement identifier and raw
     * JSON. The banner, overlay and fullscreen decoders return Any and are cast to Event2 here, so
     * a result of another type makes the cast throw.
     */
    private val bannerEvents = JsEventBus<BannerEvent>(
            "EVENT_TOPIC.BANNER_PRESENTER",
            { id, data -> BannerEventParser(id, data) as Event2 },
            jsEngine,
            scope
    )

    private val webViewEvents = JsEventBus<WebViewEvent>(
            "EVENT_TOPIC.WEB_VIEW_PRESENTER",
            { id, data -> WebViewEventCodec.decode(id, data) },
            jsEngine,
            scope
    )
    
    private val overlayEvents = JsEventBus<OverlayEvent>(
            "EVENT_TOPIC.DRARATIX_BROWSER_PRESENTER",
            { id, data -> OverlayEventParser(id, data) as Event2 },
            jsEngine,
            scope
    )
    
    private val fullscreenEvents = JsEventBus<FullscreenEvent>(
            "EVENT_TOPIC.FULLSCREEN_AD_PRESENTER",
            { id, data -> FullscreenEventParser(id, data) as Event2 },
            jsEngine,
            scope
    )

    /**
     * Runs after the four property initializers, so every bus exists before the engine is handed
     * this object under the name HYPREventBus.
     */
    init {
        jsEngine.exposeObject(this, "HYPREventBus")
    }
    
    override fun bannerEvents(placementName: String): SharedFlow<BannerEvent> =
            bannerEvents.flowFor(placementName)
    
    override fun overlayEvents(placementName: String): SharedFlow<OverlayEvent> =
            overlayEvents.flowFor(placementName)
    
    override fun webViewEvents(placementName: String): SharedFlow<WebViewEvent> =
            webViewEvents.flowFor(placementName)
    
    override fun fullscreenEvents(placementName: String): SharedFlow<FullscreenEvent> =
            fullscreenEvents.flowFor(placementName)

    @RetainMethodSignature
    override fun postUpdate(topic: String, placementName: String, instanceId: String, data: String): Boolean {
        // Routing happens in a launched coroutine, so the caller never waits for decoding or
        // emission.
        launch {
            DraraTixLog.d("postUpdate for $topic and placement $placementName with data $data")

            // Compares the topic with each bus's topicId. An unknown topic is logged and the
            // update is dropped.
            val eventRouter = when (topic) {
                bannerEvents.topicId -> bannerEvents
                webViewEvents.topicId -> webViewEvents
                overlayEvents.topicId -> overlayEvents
                fullscreenEvents.topicId -> fullscreenEvents
                else -> {
                    DraraTixLog.d("Could not find flow for topic $topic and placement $placementName")
                    return@launch
                }
            }

            eventRouter.postUpdate(placementName, instanceId, data)
        }
        // Returns true as soon as the coroutine is launched, even when the topic later proves
        // unknown.
        return true
    }
}
